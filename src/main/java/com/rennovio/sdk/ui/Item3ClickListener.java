/*
 * Tab click that shows IndexActivity's lotteryFragment, which is read when the click arrives.
 */
package com.rennovio.sdk.ui;

import android.view.View;

final class Item3ClickListener implements View.OnClickListener
{
	final IndexActivity activity;
	Item3ClickListener(IndexActivity indexActivity)
	{
		activity=indexActivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.showFragment(activity.lotteryFragment);
	}

}
