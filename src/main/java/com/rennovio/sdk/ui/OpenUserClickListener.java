/*
 * Click handler that starts UserActivity for a result with request code 11, the same code the
 * other opening listeners use.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;

final class OpenUserClickListener implements View.OnClickListener
{
	final IndexActivity activity;
	OpenUserClickListener(IndexActivity indexActivity)
	{
		activity=indexActivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.startActivityForResult(new Intent(activity, UserActivity.class), 11);

	}

}
