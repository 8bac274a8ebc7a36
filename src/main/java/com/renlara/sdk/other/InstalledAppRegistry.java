/*
 * A lazily created single instance that tells whether a package is installed. It reaches the
 * package manager through the Application that ActivityThread reports for the current process, so
 * callers need no Context.
 */
package com.renlara.sdk.other;

import android.app.ActivityThread;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Looks apps up in the package manager of the running application.
 */
class InstalledAppRegistry {
	private static InstalledAppRegistry instance;

	static InstalledAppRegistry getInstance() {
		if (instance == null)
			instance = new InstalledAppRegistry();
		return instance;
	}

	/**
	 * Returns the installed package, or null when it is not installed.
	 */
	PackageInfo find(String packageName) {
		try {
			// Flag 0 asks only for the basic package info, which is enough to show that the
			// package exists.
			return ActivityThread.currentApplication().getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
