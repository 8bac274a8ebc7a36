/*
 * Stand-in for the offer wall's instance (the offer service is not rebuilt here): releasing it
 * does nothing.
 */
package cn.android.vip.feng.ui;

import android.content.Context;

public class DevInstance {
	public void finalize(Context context) {
	}
}
