/*
 * Item click handler for the task list. It opens the tapped task's jump URL in WebActivity, with
 * the API client's common parameters appended to the URL.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PrizeItemClickListener3 implements AdapterView.OnItemClickListener {
	final PrizeListFragment3 owner;
	
	PrizeItemClickListener3(PrizeListFragment3 prizeListFragment) {
		this.owner = prizeListFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The click position indexes UserSession.tasks directly. This is the same list TaskAdapter
		// draws from, so rows and data stay aligned.
		JsonDataMap task = UserSession.getInstance().tasks.get(position);
		Intent intent = new Intent(owner.getActivity(), WebActivity.class);
		VTimeSDKManager manager = VTimeSDKManager.getIntence(owner.getActivity());
		String url = task.getString("jumpurl");
		// appendParams merges the manager's common request parameters into the task URL before it
		// is passed as the "url" extra.
		url = UiHelper.appendParams(url, manager.apiClient.getCommonParams());
		intent.putExtra("url", url);
		owner.getActivity().startActivity(intent);
	}
}
