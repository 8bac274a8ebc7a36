/*
 * Process-wide settings that UI classes read directly. accentColor colors task cost text and tints
 * icons in the task list.
 */
package com.rennovio.sdk.ui;

final class UiConfig {
	
	public static boolean prizesChanged = false;
	protected static int titleBackground = 0;
	protected static int titleColor = -1;
	protected static int accentColor = 0xffed1847;
	protected static int accentTextColor = 0xff5582bd;
	protected static float density = 1.5f;
	public static int defaultImage = 0;
	protected static boolean testMode = true;

}
