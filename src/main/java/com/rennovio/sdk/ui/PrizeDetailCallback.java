package com.rennovio.sdk.ui;

import com.rennovio.sdk.ui.ApiClient.ApiCallback;
import com.rennovio.sdk.ui.HttpExecutor.ApiResponse;
import com.rennovio.sdk.ui.HttpExecutor.ResultStatus;

/**
 * 处理奖品详情返回
 */
final class PrizeDetailCallback extends ApiCallback {
	/**
	 * 外层引用
	 */
	final PrizeDetailActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用 
	 */
	PrizeDetailCallback(PrizeDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onStart</p>
	 * <p>Description: 开始连接服务器</p>
	 * @see com.rennovio.sdk.ui.ApiCallback#onStart()
	 */
	@Override
	public final void onStart() {
		this.activity.hideProgress();
	}

	/* (非 Javadoc)
	 * <p>Title: onSuccess</p>
	 * <p>Description: 与服务器交互成功</p>
	 * @param response
	 * @see com.rennovio.sdk.ui.ApiCallback#onSuccess(com.rennovio.sdk.ui.ApiResponse)
	 */
	@Override
	public final void onSuccess(ApiResponse response) {
		// bindData runs only with a non-null prizeInfo. A server error, missing data or a failed
		// request all close the activity instead.
		if (!response.isSuccess()) {
			UiHelper.showToast(this.activity, response.getMessage());
			this.activity.finish();
		} else {
			this.activity.prizeInfo = UserSession.getInstance().prizeDetail = (JsonDataMap)response.data.getValue("data");
			if (this.activity.prizeInfo == null) {
				this.activity.finish();
			} else {
				this.activity.bindData();
			}
		}
	}

	/* (非 Javadoc)
	 * <p>Title: onFailure</p>
	 * <p>Description: 服务器响应失败</p>
	 * @param errorCode
	 * @param value
	 * @see com.rennovio.sdk.ui.ApiCallback#onFailure(com.rennovio.sdk.ui.ResultStatus, java.lang.String)
	 */
	@Override
	public final void onFailure(ResultStatus errorCode, String value) {
		this.activity.finish();
	}
}
