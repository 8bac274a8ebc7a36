/*
 * Click handler for a UserActivity control that opens the fixed edit-user web page through
 * UiHelper.openWebPage, with no extra parameters.
 */
package com.rennovio.sdk.ui;

import android.view.View;

final class EditUserClickListener implements View.OnClickListener {
	final UserActivity owner;
	EditUserClickListener(UserActivity userActivity) {
		super();
		this.owner = userActivity;
	}
	
	@Override
	public final void onClick(View clickedView) {
		UiHelper.openWebPage(this.owner, "http://track.sdkhost.example/api2/sdkhtm/edituser.php", null);
	}
}
