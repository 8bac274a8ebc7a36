/*
 * Shows the user's messages in a paged list, building each row in code. Each row has a read-state
 * dot, a title and a date. Pages are requested from the API with command "010105" starting at page
 * 1, and further pages come through the list's load-more callback. Operations on a single message
 * go out as command "010106". Replies are handled by callback objects that are given this activity
 * and, for a page load, its page number or, for an operation, its oper value.
 */
package com.rennovio.sdk.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeMap;

class MsgActivity extends VTimeBaseActivity {
	LoadMoreListView listView;
	/**
	 * Read by the adapter for its count and rows, so it must be non-null whenever the adapter is
	 * in use.
	 */
	ArrayList<JsonDataMap> messages;
	/**
	 * Starts at 0, and onCreate requests page + 1, so the first request asks for page 1.
	 */
	int page = 0;

	BaseAdapter adapter;

	protected final class MessageAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			return messages.size();
		}

		@Override
		public final Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			// A new row is built on every call, and convertView is not reused.
			JsonDataMap message = messages.get(position);
			View row = createMessageRow(message);
			return row;
		}

	}

	// Builds one list row: read-state dot, title and date
	View createMessageRow(JsonDataMap message) {
		LinearLayout row = new LinearLayout(this);
		row.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(44)));
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setMinimumHeight(UiHelper.dpToPx(44));
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setBackgroundColor(0xffffffff);

		ImageRound dot = new ImageRound(this);
		LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
				UiHelper.dpToPx(8), UiHelper.dpToPx(8));
		dotParams.leftMargin = UiHelper.dpToPx(15);
		dotParams.rightMargin = UiHelper.dpToPx(15);
		dot.setLayoutParams(dotParams);
		// A status of "1" gives a grey dot, and any other value gives the accent color.
		if ("1".equals(message.getString("status"))) {
			dot.setColor(0xffa6a6a6);
		} else {
			dot.setColor(UiConfig.accentColor);
		}

		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		TextView titleText = new TextView(this);
		titleText.setTextColor(0xff000000);
		titleText.setTextSize(15);
		titleText.setLayoutParams(titleParams);
		titleText.setText(message.getString("msgtitle"));

		LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dateParams.setMargins(UiHelper.dpToPx(20), 0, UiHelper.dpToPx(20), 0);
		TextView dateText = new TextView(this);
		dateText.setTextColor(0xff000000);
		dateText.setTextSize(15);
		dateText.setLayoutParams(dateParams);
		// Only the first ten characters of createtime are kept. A shorter string throws
		// StringIndexOutOfBoundsException.
		dateText.setText(message.getString("createtime").substring(0, 10));

		row.addView(dot);
		row.addView(titleText);
		row.addView(dateText);
		return row;
	}

	void loadPage(int p) {
		this.showProgress();
		// A TreeMap sends the parameters in sorted key order.
		TreeMap<String, String> params = new TreeMap<String, String>();
		// The session must already hold user info, or this line throws.
		params.put("userid", UserSession.getInstance().userInfo.getString("userid"));
		params.put("page", p + "");
		params.put("pagesize", "20");
		VTimeSDKManager.getIntence(MsgActivity.this).apiClient.postCommand("010105", params,
				new MsgLoadCallback(MsgActivity.this, p));
	}

	void operateMessage(String msgId, String oper) {
		this.showProgress();
		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("msgid", msgId);
		params.put("oper", oper);
		VTimeSDKManager.getIntence(MsgActivity.this).apiClient.postCommand("010106", params,
				new MsgOperationCallback(MsgActivity.this, oper));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TitleBar2 title = new TitleBar2(this);
		title.setTitle("我的消息");
		listView = new LoadMoreListView(this);
		listView.setAnimationCacheEnabled(false);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setBackgroundColor(Color.TRANSPARENT);
		listView.setSelector(android.R.color.transparent);
		// Removing the divider drawable while setting a height leaves a transparent 7 dp gap
		// between rows.
		listView.setDivider(null);
		listView.setDividerHeight(UiHelper.dpToPx(7));
		listView.setPadding(UiHelper.dpToPx(7), UiHelper.dpToPx(7), UiHelper.dpToPx(7), UiHelper.dpToPx(7));
		listView.setOnLoadMoreListener(new LoadMoreListener(MsgActivity.this));
		listView.setOnItemLongClickListener(new ItemLongClickListener(MsgActivity.this));
		listView.setOnItemClickListener(new ItemClickListener(MsgActivity.this));

		LinearLayout content = new LinearLayout(this);
		content.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(0xfff5f5f5);

		content.addView(title);
		content.addView(listView);

		setContentView(content);
		loadPage(page + 1);
	}

}
