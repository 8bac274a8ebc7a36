/*
 * Opens UserActivity from IndexActivity for a result, tagged with request code 11 so the reply can
 * be recognised.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;

final class OpenUserButtonListener implements View.OnClickListener
{
	final IndexActivity activity;
	OpenUserButtonListener(IndexActivity indexActivity)
	{
		activity=indexActivity;
	}
	@Override
	public final void onClick(View view)
	{
		activity.startActivityForResult(new Intent(activity, UserActivity.class), 11);
	}

}
