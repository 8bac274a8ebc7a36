/*
 * Tab click that shows IndexActivity's coinFragment, which is read at click time.
 */
package com.rennovio.sdk.ui;

import android.view.View;

final class Item4ClickListener implements View.OnClickListener
{
	final IndexActivity activity;
	Item4ClickListener(IndexActivity indexActivity)
	{
		activity=indexActivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.showFragment(activity.coinFragment);
	}

}
