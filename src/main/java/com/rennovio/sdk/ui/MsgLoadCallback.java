package com.rennovio.sdk.ui;

import com.rennovio.sdk.ui.ApiClient.ApiCallback;
import com.rennovio.sdk.ui.HttpExecutor.ApiResponse;
import com.rennovio.sdk.ui.HttpExecutor.ResultStatus;

import java.util.ArrayList;

/**
 * 加载消息列表的回调
 */
final class MsgLoadCallback extends ApiCallback {
	/**
	 * 外层引用
	 */
	final MsgActivity activity;

	/**
	 * 页号
	 */
	private final int page;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            外层引用
	 * @param page
	 *            页号
	 */
	MsgLoadCallback(MsgActivity activity, int page) {
		super();
		this.activity = activity;
		this.page = page;
	}

	/*
	 * (非 Javadoc) <p>Title: onStart</p> <p>Description: 开始连接服务器</p>
	 * 
	 * @see com.rennovio.sdk.ui.ApiCallback#onStart()
	 */
	@Override
	public final void onStart() {
		this.activity.hideProgress();
	}

	/*
	 * (非 Javadoc) <p>Title: onSuccess</p> <p>Description: 与服务器交互成功</p>
	 * 
	 * @param response
	 * 
	 * @see com.rennovio.sdk.ui.ApiCallback#onSuccess(com.rennovio.sdk.ui.ApiResponse)
	 */
	@Override
	public final void onSuccess(ApiResponse response) {
		try {
			if (!response.isSuccess()) {
				UiHelper.showToast(this.activity, response.getMessage());
			} else {
				@SuppressWarnings("unchecked")
				ArrayList<JsonDataMap> items = (ArrayList<JsonDataMap>) response.data
						.getValue("data");

				// A page of 20 or more items means more may follow; fewer stops further loading.
				if (items != null && items.size() >= 20) {
					this.activity.listView.finishLoading(true);
				} else {
					this.activity.listView.finishLoading(false);
				}
				// The page number advances only here, so a failed load is retried with the same
				// page.
				this.activity.page = this.page;
				// An empty page arrives as no list at all; it adds nothing.
				if (items == null)
					items = new ArrayList<JsonDataMap>();

				// The first successful load builds the list and the adapter. Later loads append to
				// the same list.
				if (this.activity.adapter == null) {
					this.activity.messages = new ArrayList<JsonDataMap>();
					this.activity.messages.addAll(items);
					this.activity.adapter = this.activity.new MessageAdapter();
					this.activity.listView.setAdapter(this.activity.adapter);
				} else {
					this.activity.messages.addAll(items);
					this.activity.adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			this.activity.finish();
		}
	}

	/*
	 * (非 Javadoc) <p>Title: onFailure</p> <p>Description: 服务器响应失败</p>
	 * 
	 * @param errorCode
	 * 
	 * @param value
	 * 
	 * @see com.rennovio.sdk.ui.ApiCallback#onFailure(com.rennovio.sdk.ui.ResultStatus,
	 * java.lang.String)
	 */
	@Override
	public final void onFailure(ResultStatus errorCode, String value) {

	}
}
