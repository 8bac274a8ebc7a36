/*
 * Holds the user's data in one lazily created shared instance. ValidatePhoneCallback sets
 * userInfo, and getUserId and UiHelper.openWebPage read its userid. The lists and detail maps
 * alongside it are partly reset by clearSession.
 */
package com.rennovio.sdk.ui;

import java.util.ArrayList;

final class UserSession {
	protected JsonDataMap userInfo;
	protected ArrayList<JsonDataMap> orders;
	protected ArrayList<JsonDataMap> records;
	protected ArrayList<JsonDataMap> coupons;
	protected ArrayList<JsonDataMap> tasks;
	
	protected JsonDataMap prizeDetail;
	protected JsonDataMap rewardData;
	
	private static UserSession instance;
	protected String appId;
	
	private UserSession(){}
	
	public static UserSession getInstance(){
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}
	
	//获取userid
	protected final String getUserId() {
		// Requires userInfo to be set; a missing userid gives "".
		return userInfo.getString("userid");
	}
	
	//清除session
	protected final void clearSession() {
		// Only prizeDetail, orders, coupons, tasks and rewardData are dropped; userInfo, appId and
		// records are kept.
		prizeDetail = null;
		orders = null;
		coupons = null;
		tasks = null;
		rewardData = null;
	}
}
