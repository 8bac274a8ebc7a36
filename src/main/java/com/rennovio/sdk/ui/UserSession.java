package com.rennovio.sdk.ui;

import java.util.ArrayList;

final class UserSession {
	protected JsonDataMap userInfo;
	protected ArrayList<JsonDataMap> orders;
	protected ArrayList<JsonDataMap> records;
	protected ArrayList<JsonDataMap> coupons;
	protected ArrayList<JsonDataMap> messages;
	
	protected JsonDataMap profile;
	protected JsonDataMap settings;
	
	private static UserSession instance;
	protected String appId;
	
	private UserSession(){}
	
	/**
	 * The instance is created lazily on the first call and kept for the life of the process.
	 */
	public static UserSession getInstance(){
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}
	
	//获取userid
	protected final String getUserId() {
		// userInfo must be set; a missing userid yields "".
		return userInfo.getString("userid");
	}
	
	//清除session
	protected final void clearSession() {
		// Only profile, orders, coupons, messages and settings are dropped; userInfo, appId and
		// records are kept.
		profile = null;
		orders = null;
		coupons = null;
		messages = null;
		settings = null;
	}
}
