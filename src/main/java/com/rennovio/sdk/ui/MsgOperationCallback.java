package com.rennovio.sdk.ui;

import com.rennovio.sdk.ui.ApiClient.ApiCallback;
import com.rennovio.sdk.ui.HttpExecutor.ApiResponse;
import com.rennovio.sdk.ui.HttpExecutor.ResultStatus;

/**
 * 执行消息的操作
 */
final class MsgOperationCallback extends ApiCallback {
	/**
	 * 外层引用
	 */
	final MsgActivity activity;

	/**
	 * 操作命令
	 */
	private final String operation;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            外层引用
	 * @param operation
	 *            操作命令
	 */
	MsgOperationCallback(MsgActivity activity, String operation) {
		super();
		this.activity = activity;
		this.operation = operation;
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
		// Only a delete shows the server's message, whether or not the delete succeeded; a read
		// stays silent. Failures are ignored, so local changes already made are kept.
		if ("del".equals(this.operation)) {
			UiHelper.showToast(this.activity, response.getMessage());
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
