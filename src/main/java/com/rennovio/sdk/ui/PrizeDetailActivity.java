/*
 * Shows one prize on a screen built wholly in code: a title bar with a back button and the user's
 * vmoney balance, an image gallery beside the cost, exchanged and remaining counts with an
 * exchange button, and three tabs that switch among description, rules and masked exchange
 * history. onCreate builds every view first. It then takes the prize data from the shared
 * UserSession or, when a prizeid extra is given, posts a request whose callback receives this
 * activity. bindData copies prizeInfo into the views, so it needs both the built views and a
 * non-null prizeInfo. exchange checks phone binding and balance before opening the exchange web
 * page, and onDestroy clears the shared prize detail.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PrizeDetailActivity extends VTimeBaseActivity implements View.OnClickListener {
	/**
	 * Holds one entry per comma-separated item of the prizeimages value; bindData fills it before
	 * it creates the gallery adapter and selection listener.
	 */
	String[] prizeImages = null;
	private AdGallery gallery = null;
	/**
	 * Placed at the gallery's bottom center with a 10 dp bottom margin in onCreate; this class
	 * never sets its image.
	 */
	ImageView imageView = null;
	private TextView titleView = null;
	private TextView costView = null;
	private TextView remainView = null;
	private TextView exchangedView = null;
	private TextView vmoneyView = null;
	private TextView detailTab = null;
	private TextView rulesTab = null;
	private TextView historyTab = null;
	private TextView descView = null;
	private TextView rulesView = null;
	private LinearLayout historyLayout = null;

	/**
	 * Builds one cell of a history row: a weight of 1 makes the two cells in a row share its width
	 * equally, and single-line centered gray text keeps each row one line tall.
	 */
	private TextView createTextView(String text) {
		TextView t = new TextView(this);
		t.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
		t.setSingleLine();
		t.setText(text);
		t.setGravity(Gravity.CENTER);
		t.setTextColor(0xffa6a6a6);
		t.setTextSize(14);
		return t;
	}

	/**
	 * Reads a string from prizeInfo; callers must make sure prizeInfo is set, as a null prizeInfo
	 * throws NullPointerException here.
	 */
	private String getPrizeValue(final String key) {
		return prizeInfo.getString(key);
	}

	/**
	 * Copies prizeInfo into the views made by onCreate and rebuilds the history list; it must run
	 * after onCreate has created the views and while prizeInfo is non-null, since every value is
	 * read straight from it.
	 */
	final void bindData() {
		// String.split drops trailing empty strings, so an empty value still yields one empty
		// entry and "a.png,b.png," yields two.
		prizeImages = getPrizeValue("prizeimages").split(",");
		gallery.setOnItemSelectedListener(new PrizeSelectedListener(this));
		gallery.setAdapter(new PrizeImageAdapter(this));
		//默认选择第一个
		gallery.setSelection(0);
		titleView.setText("奖品详情");
		// The title-bar balance comes from the session, not from prizeInfo.
		vmoneyView.setText(getSessionValue("vmoney"));
		remainView.setText("剩余 " + getPrizeValue("restamount") + " 件");
		exchangedView.setText(" " + getPrizeValue("numberofpart") + " 人已兑换");
		costView.setText(getPrizeValue("costvmoney"));
		descView.setText(Html.fromHtml(getPrizeValue("prizedesc")));
		rulesView.setText(Html.fromHtml(getPrizeValue("rules")));

		// The history value is a flat comma list read two entries per row: "a,b,c" gives a first
		// row with a and b and a second row with c beside an empty cell.
		final String[] records = getPrizeValue("history").split(",");
		// Clears earlier rows so that calling bindData again does not duplicate the list.
		historyLayout.removeAllViewsInLayout();
		for (int i = 0; i < records.length; i+=2) {
			String r0 = records[i];
			// An empty first entry skips the whole pair, so with ",x" the entry x is never shown.
			if (TextUtils.isEmpty(r0)) continue;
			// Keeps the first 3 characters, puts "XXXX" in place of characters 3 to 6, and keeps
			// the rest from index 7. For example, "abcdefghijk" becomes "abcXXXXhijk". A shorter
			// entry keeps at most its first 3 characters, so "abcde" becomes "abcXXXX".
			r0 = r0.substring(0, Math.min(3, r0.length())) + "XXXX" + r0.substring(Math.min(7, r0.length()), r0.length());
			final LinearLayout row = UiHelper.createPaddedRow(this);
			row.addView(createTextView(r0));
			String r1 = "";
			// Guards the second entry when the count is odd: with three entries the last row has
			// only one filled cell.
			if (i + 1 < records.length) r1 = records[i+1];
			// An empty second cell is still added so the first cell keeps half the row instead of
			// stretching across it.
			if (TextUtils.isEmpty(r1)) {
				row.addView(createTextView(""));
			} else {
				// Masked the same way as the first entry of the pair.
				r1 = r1.substring(0, Math.min(3, r1.length())) + "XXXX" + r1.substring(Math.min(7, r1.length()), r1.length());
				row.addView(createTextView(r1));
			}
			historyLayout.addView(row);
		}
	}

	// 未绑定手机或V币不足时给出提示，否则打开兑换页面
	static void exchange(final PrizeDetailActivity activity) {
		// isverified must equal "1" exactly; any other value, or none at all, shows the bind-phone
		// dialog and goes no further.
		if (!"1".equals(getSessionValue("isverified"))) {
			UiHelper.createDialogBuilder(activity).setMessage("绑定手机才能拿奖品哦！")
					.setPositiveButton("现在就去", new ValidatePhoneClickListener(activity))
					.setNegativeButton("下次再说", null).show();
		} else if (compareAmount(getSessionValue("vmoney"), activity.prizeInfo.getString("costvmoney")) < 0) {
			// Reached only for a verified user whose balance compares lower than the cost: vmoney
			// "30" against costvmoney "50" gives -1.
			UiHelper.createDialogBuilder(activity).setMessage("残念！（-_-）您的V币不足！")
					.setNegativeButton("下次再说", null)
					.setPositiveButton("去赚V币", new ConfirmResultListener(activity)).show();
		} else {
			// A LinkedHashMap keeps prizeid ahead of appid when buildUrl iterates the parameters.
			final HashMap<String, String> params = new LinkedHashMap<String, String>();
			params.put("prizeid", activity.prizeInfo.getString("prizeid"));
			params.put("appid", UserSession.getInstance().appId);
			// The exchange itself happens in WebActivity, which receives the built URL and the
			// page title as extras.
			Intent intent = new Intent(activity, WebActivity.class);
			intent.putExtra("url", VTimeSDKManager.getIntence(activity).apiClient.buildUrl(
					"http://track.sdk-host.example/api2/sdkhtm/addrwrt.php", params));
			intent.putExtra("title", "奖品兑换");
			activity.startActivity(intent);
		}
	}

	// 按数值比较金额，无法解析时按字符串比较
	private static int compareAmount(final String owned, final String cost) {
		// parseDouble throws NullPointerException rather than NumberFormatException on null, so a
		// missing amount is not handled by this catch.
		try {
			return Double.compare(Double.parseDouble(owned), Double.parseDouble(cost));
		} catch (NumberFormatException e) {
			// The string fallback compares characters, not sizes: "9" against "10a" gives '9'
			// minus '1', which is 8, so the balance counts as enough.
			return owned.compareTo(cost);
		}
	}
	/**
	 * Set in onCreate from the session prize detail and cleared in onDestroy.
	 */
	JsonDataMap prizeInfo = null;
	/**
	 * Each branch makes the clicked tab black on white and the other two white on light gray, then
	 * shows its own content view and hides the other two; clicks from any other view change
	 * nothing. Because the three content views share one FrameLayout, only the chosen one is
	 * visible after a tab click.
	 */
	@Override
	public void onClick(View v) {
		if (detailTab == v) {
			detailTab.setTextColor(Color.BLACK);
			detailTab.setBackgroundColor(Color.WHITE);
			rulesTab.setTextColor(Color.WHITE);
			rulesTab.setBackgroundColor(Color.LTGRAY);
			historyTab.setTextColor(Color.WHITE);
			historyTab.setBackgroundColor(Color.LTGRAY);
			descView.setVisibility(View.VISIBLE);
			rulesView.setVisibility(View.GONE);
			historyLayout.setVisibility(View.GONE);
		}
		else if (rulesTab == v) {
			rulesTab.setTextColor(Color.BLACK);
			rulesTab.setBackgroundColor(Color.WHITE);
			detailTab.setTextColor(Color.WHITE);
			detailTab.setBackgroundColor(Color.LTGRAY);
			historyTab.setTextColor(Color.WHITE);
			historyTab.setBackgroundColor(Color.LTGRAY);
			rulesView.setVisibility(View.VISIBLE);
			descView.setVisibility(View.GONE);
			historyLayout.setVisibility(View.GONE);
		}
		else if (historyTab == v) {
			historyTab.setTextColor(Color.BLACK);
			historyTab.setBackgroundColor(Color.WHITE);
			detailTab.setTextColor(Color.WHITE);
			detailTab.setBackgroundColor(Color.LTGRAY);
			rulesTab.setTextColor(Color.WHITE);
			rulesTab.setBackgroundColor(Color.LTGRAY);
			historyLayout.setVisibility(View.VISIBLE);
			descView.setVisibility(View.GONE);
			rulesView.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the title bar, the image and price row, the tab strip and the stacked content views,
	 * sets them as content, and only then loads prize data, since bindData writes into these
	 * views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		// These are LinearLayout params because the bar is added to the vertical container
		// LinearLayout at the end.
		layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, UiHelper.dpToPx(44)));
		layout.setBackgroundResource(UiConfig.titleBackground);

		LinearLayout spl = new LinearLayout(this);
		// A one-pixel line pinned to the bottom edge of the bar.
		spl.setBackgroundColor(Color.argb(255, 70, 105, 150));
		RelativeLayout.LayoutParams splLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
		splLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		spl.setLayoutParams(splLp);
		
		LinearLayout backButton = new LinearLayout(this);
		backButton.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(44), UiHelper.dpToPx(44)));
		backButton.setGravity(Gravity.CENTER);
		backButton.setOrientation(LinearLayout.HORIZONTAL);
		ImageView back = new ImageView(this);
		back.setLayoutParams(new LayoutParams(UiHelper.dpToPx(7), UiHelper.dpToPx(15)));
		ImageLoader.getInstance().displayTinted(
				back, BitmapFactory.decodeResource(getResources(),
						ResourceIds.drawableId(this, "vtime_title_back")),
				UiConfig.titleColor, "vtime_title_back");
		backButton.addView(back);
		backButton.setOnClickListener(new CloseClickListener(this));

		titleView = new TextView(this);
		RelativeLayout.LayoutParams titleLP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleView.setLayoutParams(titleLP);
		titleView.setTextColor(UiConfig.titleColor);
		titleView.setTextSize(14);

		{
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			LinearLayout profileLayout = new LinearLayout(this);
			profileLayout.setLayoutParams(lp);
			profileLayout.setOrientation(LinearLayout.HORIZONTAL);
			profileLayout.setGravity(Gravity.CENTER_VERTICAL);

			ImageView myMoneyIcon = new ImageView(this);
			myMoneyIcon.setLayoutParams(new LayoutParams(UiHelper.dpToPx(15), UiHelper.dpToPx(15)));
			ImageLoader.getInstance().displayTinted(myMoneyIcon,
					BitmapFactory.decodeResource(getResources(),
							ResourceIds.drawableId(this, "vtime_logo_white")),
					UiConfig.titleColor, "vtime_logo_white");

			// Kept as a field so that bindData and onResume can refresh the balance.
			vmoneyView = UiHelper.createLabel(this, getSessionValue("vmoney"), UiConfig.titleColor);
			vmoneyView.setPadding(5, 0, UiHelper.dpToPx(5), 0);
			final TextView startUse = UiHelper.createLabel(this, "你有", UiConfig.titleColor);
			startUse.setPadding(0, 0, 5, 0);

			profileLayout.addView(startUse);
			profileLayout.addView(myMoneyIcon);
			profileLayout.addView(vmoneyView);

			layout.addView(spl);
			layout.addView(backButton);
			layout.addView(titleView);
			layout.addView(profileLayout);
		}
		
		LinearLayout scrollViewContent = new LinearLayout(this);
		scrollViewContent.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
		scrollViewContent.setOrientation(LinearLayout.VERTICAL);
		
		// Row height is half the screen height and the gallery width is twice that: a 1920 pixel
		// screen gives a 960 pixel row and a 1920 pixel gallery, and an odd 1081 gives 540 and
		// 1080, so the width is the height rounded down to even.
		int height = getResources().getDisplayMetrics().heightPixels;
		int halfHeight = height / 2;
		int width = halfHeight * 2;
		
		LinearLayout tr1 = new LinearLayout(this);
		tr1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, halfHeight));
		tr1.setOrientation(LinearLayout.HORIZONTAL);
		
		RelativeLayout imageContainer = new RelativeLayout(this);
		imageContainer.setLayoutParams(new LinearLayout.LayoutParams(width, halfHeight));

		gallery = new AdGallery(this);
		gallery.setPadding(UiHelper.dpToPx(3), UiHelper.dpToPx(3), UiHelper.dpToPx(3), UiHelper.dpToPx(3));
		gallery.setLayoutParams(new RelativeLayout.LayoutParams(width, halfHeight));
		RelativeLayout.LayoutParams imageViewLP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageViewLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		imageViewLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imageViewLP.setMargins(0, 0, 0, UiHelper.dpToPx(10));
		imageView = new ImageView(this);
		imageView.setLayoutParams(imageViewLP);

		imageContainer.addView(gallery);
		imageContainer.addView(imageView);
		
		LinearLayout priceLp = new LinearLayout(this);
		// Weight 1 lets the price column take whatever width the fixed-width image container
		// leaves in the row.
		priceLp.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, halfHeight, 1.0f));
		priceLp.setOrientation(LinearLayout.VERTICAL);

		LinearLayout mr1 = new LinearLayout(this);
		mr1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
		mr1.setGravity(Gravity.CENTER);
		mr1.setOrientation(LinearLayout.HORIZONTAL);
		ImageView myPriceIcon = new ImageView(this);
		myPriceIcon.setLayoutParams(new LayoutParams(UiHelper.dpToPx(16), UiHelper.dpToPx(16)));
		ImageLoader.getInstance().displayTinted(myPriceIcon,
				BitmapFactory.decodeResource(getResources(),
						ResourceIds.drawableId(this, "vtime_logo_white")),
				UiConfig.accentColor, "vtime_logo_white");
		costView = new TextView(this);
		costView.setPadding(UiHelper.dpToPx(5), 0, 0, 0);
		costView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		costView.setTextColor(UiConfig.accentColor);
		costView.setTextSize(14);
		mr1.addView(myPriceIcon);
		mr1.addView(costView);

		// exchangedView and remainView start with placeholder text that bindData replaces with the
		// prize's counts.
		exchangedView = new TextView(this);
		exchangedView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
		exchangedView.setSingleLine();
		exchangedView.setText("0人兑换");
		exchangedView.setGravity(Gravity.CENTER);
		exchangedView.setTextColor(0xff515151);
		exchangedView.setTextSize(14);

		remainView = new TextView(this);
		remainView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
		remainView.setSingleLine();
		remainView.setText("剩余0件");
		remainView.setGravity(Gravity.CENTER);
		remainView.setTextColor(0xff515151);
		remainView.setTextSize(14);

		LinearLayout exchange = new LinearLayout(this);
		exchange.setOrientation(LinearLayout.HORIZONTAL);
		exchange.setGravity(Gravity.CENTER);
		exchange.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
		exchange.setPadding(UiHelper.dpToPx(25), UiHelper.dpToPx(5), UiHelper.dpToPx(25), UiHelper.dpToPx(5));
		
		final TextView immediateExchange = new TextView(this);
		immediateExchange.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		immediateExchange.setText("立即兑换");
		immediateExchange.setGravity(Gravity.CENTER);
		immediateExchange.setTextSize(16);
		immediateExchange.setTextColor(UiConfig.accentTextColor);
		immediateExchange.setBackgroundColor(UiConfig.accentColor);
		immediateExchange.setOnClickListener(new ExchangeClickListener(this));
		exchange.addView(immediateExchange);
		
		priceLp.addView(mr1);
		priceLp.addView(UiHelper.createSeparatorLine(this));
		priceLp.addView(exchangedView);
		priceLp.addView(UiHelper.createSeparatorLine(this));
		priceLp.addView(remainView);
		priceLp.addView(UiHelper.createSeparatorLine(this));
		priceLp.addView(exchange);

		tr1.addView(imageContainer);
		tr1.addView(priceLp);
		
		scrollViewContent.addView(tr1);
		
		LinearLayout tr2 = new LinearLayout(this);
		tr2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tr2.setOrientation(LinearLayout.HORIZONTAL);
		tr2.setPadding(1, 1, 1, 1);
		tr2.setBackgroundColor(Color.LTGRAY);
		
		// One params object is shared by all three tabs; equal weight 1 splits the strip into
		// thirds, apart from the two divider lines.
		LinearLayout.LayoutParams tabLP = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
		detailTab = new TextView(this);
		detailTab.setLayoutParams(tabLP);
		detailTab.setText("商品详情");
		// The starting colors match the selected state that onClick gives the detail tab.
		detailTab.setBackgroundColor(Color.WHITE);
		detailTab.setTextColor(Color.BLACK);
		detailTab.setGravity(Gravity.CENTER);
		rulesTab = new TextView(this);
		rulesTab.setLayoutParams(tabLP);
		rulesTab.setText("兑换规则");
		rulesTab.setBackgroundColor(Color.LTGRAY);
		rulesTab.setTextColor(Color.WHITE);
		rulesTab.setGravity(Gravity.CENTER);
		historyTab = new TextView(this);
		historyTab.setLayoutParams(tabLP);
		historyTab.setText("兑换记录");
		historyTab.setBackgroundColor(Color.LTGRAY);
		historyTab.setTextColor(Color.WHITE);
		historyTab.setGravity(Gravity.CENTER);
		detailTab.setOnClickListener(this);
		rulesTab.setOnClickListener(this);
		historyTab.setOnClickListener(this);
		LinearLayout tr2Pad = new LinearLayout(this);
		tr2Pad.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, UiHelper.dpToPx(40)));
		tr2Pad.setBackgroundColor(Color.WHITE);
		tr2Pad.setPadding(UiHelper.dpToPx(5), UiHelper.dpToPx(5), UiHelper.dpToPx(5), UiHelper.dpToPx(5));
		tr2Pad.addView(tr2);
		tr2.addView(detailTab);
		tr2.addView(UiHelper.createVerticalLine(this));
		tr2.addView(rulesTab);
		tr2.addView(UiHelper.createVerticalLine(this));
		tr2.addView(historyTab);
		scrollViewContent.addView(tr2Pad);
		scrollViewContent.addView(UiHelper.createSeparatorLine(this));

		descView = new TextView(this);
		descView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		descView.setTextColor(0xff515151);
		descView.setTextSize(14);
		// Only descView starts visible, matching the detail tab's starting highlight.
		descView.setVisibility(View.VISIBLE);

		rulesView = new TextView(this);
		rulesView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		rulesView.setTextColor(0xff515151);
		rulesView.setTextSize(14);
		rulesView.setVisibility(View.GONE);

		historyLayout = new LinearLayout(this);
		historyLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		historyLayout.setOrientation(LinearLayout.VERTICAL);
		historyLayout.setVisibility(View.GONE);
		
		// The three content views are stacked in one FrameLayout, and onClick toggles which one is
		// visible.
		FrameLayout fl = new FrameLayout(this);
		fl.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		fl.addView(descView);
		fl.addView(rulesView);
		fl.addView(historyLayout);
		scrollViewContent.addView(fl);
		
		ScrollView scrollView = new ScrollView(this);
		scrollView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
		scrollView.addView(scrollViewContent);

		LinearLayout container = new LinearLayout(this);
		container.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		container.setOrientation(LinearLayout.VERTICAL);
		container.setBackgroundColor(0xfff5f5f5);
		container.addView(layout);
		container.addView(scrollView);

		setContentView(container);

		// prizeInfo is first taken from the shared session prize detail.
		prizeInfo = UserSession.getInstance().prizeDetail;
		final String prizeId = getIntent().getStringExtra("prizeid");
		// With no prizeid extra, the activity relies on the prize detail already loaded and closes if
		// there is none.
		if (TextUtils.isEmpty(prizeId)) {
			if (prizeInfo == null) finish();
			else bindData();
		} else {
			// A progress indicator is shown before the request; the views keep their placeholder
			// texts until data arrives, and the result goes to PrizeDetailCallback built with this
			// activity.
			showProgress();
			final HashMap<String, String> params = new LinkedHashMap<String, String>();
			params.put("prizeid", prizeId);
			VTimeSDKManager.getIntence(this).apiClient.postCommand("010303", params, new PrizeDetailCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the shared prize detail means a later launch without a prizeid finds null and
		// finishes.
		UserSession.getInstance().prizeDetail = null;
		prizeInfo = null;
	}

	/**
	 * Refreshes the balance and remaining count each time the screen comes back to the front, such
	 * as when the exchange page is closed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		vmoneyView.setText(getSessionValue("vmoney"));
		// prizeInfo can still be null here while a request started in onCreate is pending, so the
		// prize-based text is skipped then.
		if (prizeInfo == null) return;
		remainView.setText("剩余 " + getPrizeValue("restamount") + " 件");
	}
}
