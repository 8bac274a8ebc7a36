package com.rennovio.sdk.ui;

final class UiConfig {
	
	public static boolean debugMode = false;
	protected static int styleIndex = 0;
	protected static int unsetValue = -1;
	protected static int accentColor = 0xffed1847;
	protected static int dividerColor = 0xff5582bd;
	protected static float fontScale = 1.5f;
	public static int defaultFlag = 0;
	protected static boolean enabled = true;

}
