/*
 * Handles taps on a prize list row, choosing the action from the row's order in UserSession. An
 * order whose status is "0" opens the address-entry web page for that prize in edit mode. Any
 * other order shows or hides the detail panel under the row.
 */
package com.rennovio.sdk.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 列表项点击事件
 */
final class PrizeItemClickListener2 implements AdapterView.OnItemClickListener {
	/**
	 * 外层引用
	 */
	final PrizeListFragment2 fragment;

	/**
	 * 构造函数
	 * 
	 * @param fragment
	 *            外层引用
	 */
	PrizeItemClickListener2(PrizeListFragment2 fragment) {
		super();
		this.fragment = fragment;
	}

	/*
	 * (非 Javadoc) <p>Title: onItemClick</p> <p>Description: 显示奖品详情</p>
	 * 
	 * @param parent
	 * 
	 * @param view
	 * 
	 * @param position
	 * 
	 * @param id
	 * 
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.
	 * widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes the shared orders list directly; this matches PrizeListFragment2's
		// adapter, which draws its rows from the same list.
		JsonDataMap map = UserSession.getInstance().orders.get(position);
		if (map != null) {
			if ("0".equals(map.getString("status"))) {
				// A LinkedHashMap keeps prizeid, getprizeid and op in insertion order when they
				// are passed to the web page.
				HashMap<String, String> args = new LinkedHashMap<String, String>();
				args.put("prizeid", map.getString("prizeid"));
				args.put("getprizeid", map.getString("getprizeid"));
				args.put("op", "edit");
				UiHelper.openWebPage(this.fragment.getActivity(), "https://track.sdk-host.example/api2/sdkhtm/addrwrt.php", args);
				
			} else {
				// The panel is found by the tag "buttomLayout" set in PrizeListFragment2's
				// getView, so the spelling must stay identical in both places.
				if (view.findViewWithTag("buttomLayout").getVisibility() == View.VISIBLE) {
					view.findViewWithTag("buttomLayout").setVisibility(View.GONE);
				} else {
					view.findViewWithTag("buttomLayout").setVisibility(View.VISIBLE);
				}
			}

		}

	}
}
