/*
 * Delayed retry posted by IndexCallback after a failure; it requests the index data again through
 * that callback's activity.
 */
package com.rennovio.sdk.ui;

final class RetryRunnable implements Runnable
{
	final IndexCallback callback;
	RetryRunnable(IndexCallback callback)
	{
		this.callback=callback;
	}
	@Override
	public final void run()
	{
		callback.activity.requestIndexData();

	}
}
