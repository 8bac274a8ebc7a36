package com.rennovio.sdk.ui;

import android.view.View;

final class IndexTabOneClickListener implements View.OnClickListener
{
	final IndexActivity activity;
	IndexTabOneClickListener(IndexActivity indexActivity)
	{
		activity=indexActivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.showFragment(activity.lotteryFragment);
	}

}
