package com.rennovio.sdk.ui;

import android.view.View;

final class IndexTabTwoClickListener implements View.OnClickListener
{
	final IndexActivity activity;
	IndexTabTwoClickListener(IndexActivity indexActivity)
	{
		activity=indexActivity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.showFragment(activity.coinFragment);
	}

}
