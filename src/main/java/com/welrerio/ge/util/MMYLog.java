/*
 * Thin wrapper over android.util.Log that DownService logs through.
 */
package com.welrerio.ge.util;

import android.util.Log;

/**
 * Log lines of the download screen and its service.
 */
public class MMYLog {
	public static void i(String tag, String message) {
		Log.i(tag, message);
	}

	public static void e(String tag, Throwable tr) {
		// String.valueOf turns a null exception message into the text "null", so Log.e always gets
		// a string.
		Log.e(tag, String.valueOf(tr.getMessage()), tr);
	}
}
