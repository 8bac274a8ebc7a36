/*
 * Runnable that asks IndexActivity to request its index data again.
 */
package com.rennovio.sdk.ui;

final class IndexRefreshTask implements Runnable
{
	final IndexActivity activity;
	IndexRefreshTask(IndexActivity indexActivity)
	{
		activity=indexActivity;
	}

	@Override
	public final void run()
	{
		activity.requestIndexData();
	}
}
