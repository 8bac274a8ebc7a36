/*
 * Fills the activity with an AdPopupView built from it, so the popup covers all of its content;
 * the false flag is passed as it stands.
 */
package com.renlara.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.renlara.sdk.other.AdPopupView;

/**
 * Example: an activity that shows the ad popup over its whole content.
 */
public class AdPopupExampleActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new AdPopupView(this, false));
	}
}
