/*
 * Opens UserActivity for a result using request code 11, identical in effect to the other
 * listeners that open it.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;

final class OpenUserMenuListener implements View.OnClickListener
{
	final IndexActivity activity;
	OpenUserMenuListener(IndexActivity indexActivity)
	{
		activity=indexActivity;
	}
	@Override
	public final void onClick(View view)
	{
		activity.startActivityForResult(new Intent(activity, UserActivity.class), 11);

	}

}
