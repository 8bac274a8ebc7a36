/*
 * Click handler for a UserActivity control that opens the fixed "get more" web page through
 * UiHelper.openWebPage.
 */
package com.rennovio.sdk.ui;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
	final UserActivity owner;
	
	MoreClickListener(UserActivity userActivity) {
		this.owner = userActivity;
	}

	@Override
	public final void onClick(View clickedView) {
		UiHelper.openWebPage(this.owner, "http://track.sdkhost.example/api2/getmore.php", null);
	}
}
