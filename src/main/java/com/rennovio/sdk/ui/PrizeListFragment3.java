/*
 * Fragment that shows the user's task list in a LoadMoreListView, 20 items per page. The rows are
 * read from UserSession.tasks. loadPage sends the request, PageLoadCallback fills or extends the
 * shared list and the adapter, and TaskLoadMoreListener asks for further pages as the user
 * scrolls. PrizeItemClickListener3 opens a tapped task's URL.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PrizeListFragment3 extends Fragment {
	/**
	 * Last page that arrived full. PageLoadCallback advances it, so the next request is for
	 * currentPage + 1. It starts at 0, so the first request is for page 1.
	 */
	int currentPage = 0;
	/**
	 * Created in onCreateView and read by PageLoadCallback to end the loading state and to attach
	 * the adapter.
	 */
	LoadMoreListView mListView;
	/**
	 * Created by PageLoadCallback when page 1 arrives. Later pages only notify it that the data
	 * changed.
	 */
	BaseAdapter mAdapter;

	/**
	 * Posts command "010302" with the user id, the page number and a fixed page size of 20. The
	 * reply goes to a new PageLoadCallback bound to this page number.
	 */
	final void loadPage(int page) {
		// A LinkedHashMap keeps the parameters in insertion order: userid, page, pagesize.
		HashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("userid", UserSession.getInstance().getUserId());
		params.put("page", String.valueOf(page));
		// This must stay equal to the 20 that PageLoadCallback uses to tell a full page from the
		// last one.
		params.put("pagesize", "20");
		VTimeSDKManager.getIntence(getActivity()).apiClient.postCommand(
				"010302", params, new PageLoadCallback(this, page));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first page is requested as soon as the fragment is created, before its view exists.
		loadPage(this.currentPage + 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mListView = new LoadMoreListView(getActivity());
		mListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		mListView.setAnimationCacheEnabled(false);
		mListView.setCacheColorHint(Color.TRANSPARENT);
		mListView.setBackgroundColor(Color.TRANSPARENT);
		mListView.setOnItemClickListener(new PrizeItemClickListener3(this));
		mListView.setOnLoadMoreListener(new TaskLoadMoreListener(this));
		return mListView;
	}

	/**
	 * Adapter over UserSession.tasks. Count, item and id are all read from that shared list at
	 * call time, so changes made by PageLoadCallback appear after notifyDataSetChanged.
	 */
	final class TaskAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			return UserSession.getInstance().tasks.size();
		}

		@Override
		public final Object getItem(int position) {
			return UserSession.getInstance().tasks.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a new row tree on every call. convertView is not used.
		 */
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			Context context = getActivity();
			JsonDataMap task = UserSession.getInstance().tasks.get(position);
			// 5 dp in pixels, used as padding for the row and its text column.
			int padding5 = UiHelper.dpToPx(5.0f);

			// Outer row: 60 dp high, horizontal, white, with children centered vertically.
			LinearLayout layout0 = new LinearLayout(context);
			AbsListView.LayoutParams lp0 = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, UiHelper.dpToPx(60.0f));				
			layout0.setLayoutParams(lp0);
			layout0.setPadding(padding5, padding5, padding5, padding5);
			layout0.setOrientation(LinearLayout.HORIZONTAL);
			layout0.setGravity(Gravity.CENTER_VERTICAL);
			layout0.setBackgroundColor(Color.WHITE);

			// Text column with weight 1. It takes the width left after the icon, the cost and the
			// arrow.
			LinearLayout layout1 = new LinearLayout(context);
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, UiHelper.dpToPx(60.0f), 1);
			layout1.setLayoutParams(lp1);
			layout1.setPadding(padding5, 0, padding5, 0);
			layout1.setOrientation(LinearLayout.VERTICAL);

			// Upper line: the task name in grey on one line. It has the same weight as the
			// description, so the two split the column's height.
			TextView t1 = new TextView(context);
			t1.setSingleLine();
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
					LinearLayout.LayoutParams.FILL_PARENT, 1);
			t1.setLayoutParams(lp2);
			t1.setTextColor(0xffA6A6A6);
			t1.setTextSize(14.0f);
			t1.setGravity(Gravity.CENTER_VERTICAL);
			t1.setText(task.getString("taskname"));

			TextView t2 = new TextView(context);
			t2.setSingleLine();
			LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
					LinearLayout.LayoutParams.FILL_PARENT, 1);
			t2.setLayoutParams(lp3);
			t2.setTextColor(0xff000000);
			t2.setTextSize(14.0f);
			t2.setText(task.getString("taskdesc"));			

			layout1.addView(t1);
			layout1.addView(t2);

			// Cost of the task, read from "costvmoney" and shown in the accent color at 16 sp.
			TextView cost = new TextView(context);
			LinearLayout.LayoutParams lpcost = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			cost.setLayoutParams(lpcost);
			cost.setPadding(padding5, 0, padding5, 0);
			cost.setTextColor(UiConfig.accentColor);
			cost.setTextSize(16.0f);
			cost.setText(task.getString("costvmoney"));

			// 16 dp square icon. The white logo drawable is loaded by name and tinted with the
			// accent color, with its name passed as the cache key.
			ImageView image = new ImageView(context);
			LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(UiHelper.dpToPx(16.0f), UiHelper.dpToPx(16.0f));
			image.setLayoutParams(lp4);

			ImageLoader.getInstance().displayTinted(image, BitmapFactory.decodeResource(getResources(),
					ResourceIds.drawableId(getActivity(), "vtime_logo_white")), UiConfig.accentColor, "vtime_logo_white");

			// Bold grey ">" marker at the end of the row. The 26 dp left padding separates it from
			// the cost.
			TextView next = new TextView(context);
			next.setTextColor(0xffA6A6A6);

			LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			next.setLayoutParams(lp5);
			next.setTextSize(16.0f);
			next.getPaint().setFakeBoldText(true);
			next.setText(">");

			next.setPadding(UiHelper.dpToPx(26.0F), 0, UiHelper.dpToPx(10.0F), 0);

			// Child order sets the row layout: texts, then icon, then cost, then arrow.
			layout0.addView(layout1);
			layout0.addView(image);
			layout0.addView(cost);
			layout0.addView(next);
			return layout0;
		}
	}
}
