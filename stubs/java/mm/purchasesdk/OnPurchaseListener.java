/*
 * Stand-in for the billing SDK's listener type (the billing service is not rebuilt here).
 */
package mm.purchasesdk;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, String paycode, String orderId);
}
