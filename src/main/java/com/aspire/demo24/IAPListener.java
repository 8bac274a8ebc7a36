/*
 * Turns the end of each order into two effects. HamsterMania.orderresult gets true only when the
 * code equals Purchase.BILLING_PAID. Then a BILLING_FINISH message with a success or not-finished
 * text, followed by the paycode, goes to the IAPHandler, which shows it.
 */
package com.aspire.demo24;

import android.content.Context;
import android.os.Message;

import cn.renmezo.hamstermania.HamsterMania;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Purchase listener: when an order ends it tells the game whether it was paid, and hands a text
 * for the player to the IAPHandler.
 */
public class IAPListener implements OnPurchaseListener {
	private final IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		System.out.println("init finish, code " + code);
	}

	@Override
	public void onBillingFinish(int code, String paycode, String orderId) {
		boolean paid = code == Purchase.BILLING_PAID;
		HamsterMania.orderresult(paid);
		// obtainMessage makes the IAPHandler the target, so sendToTarget delivers the text on that
		// handler's looper rather than on the billing callback's thread.
		Message msg = iapHandler.obtainMessage(IAPHandler.BILLING_FINISH);
		msg.obj = paid ? "订购成功：" + paycode : "订购未完成：" + paycode;
		msg.sendToTarget();
	}
}
