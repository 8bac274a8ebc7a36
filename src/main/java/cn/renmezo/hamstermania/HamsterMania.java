/*
 * Hosts the game's native view as a Cocos2d-x activity and carries static calls from game code to
 * SDK actions on the main thread. onCreate sets up the ads SDK, one interstitial, the in-app
 * purchase SDK and the reward SDK, then builds the static mHandler. Static methods such as order,
 * createpauseadView and requestRewardData only post a message code to that handler, which makes
 * the matching SDK call. mHandler, context and purchase are static fields set in onCreate, so
 * every static request method needs onCreate to have run first.
 */
package cn.renmezo.hamstermania;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import cn.android.vip.feng.ui.DevInstance;

import com.aspire.demo24.IAPHandler;
import com.aspire.demo24.IAPListener;
import com.rennovio.sdk.ui.VTimeSDKManager;
import com.wandoujia.ads.sdk.AdListener;
import com.wandoujia.ads.sdk.Ads;
import com.wandoujia.ads.sdk.InterstitialAd;
import com.wandoujia.ads.sdk.loader.Fetcher;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HamsterMania extends Cocos2dxActivity {

	Activity activity = this;
	private ProgressDialog mProgressDialog;
	/**
	 * order stores this before it sends the message, and the handler reads it when the message
	 * runs, so a second order sent before the first message runs replaces the code both orders
	 * use.
	 */
	private static String myPaycode;
	private static Context context;
	/**
	 * Only orderswitch writes this in this class, setting it to false, and orderstate returns it.
	 */
	private static boolean paystate = false;
	private static final String TAG = HamsterMania.class.getSimpleName();

	private static Handler mHandler;
	private static String codeorder;
	public static Purchase purchase;
	private static int dianjinchannelstate = 1;
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";

	static final int RC_REQUEST = 10001;

	static final String SKU_PREMIUM = "premium";
	static final String SKU_GAS = "hamstermania_jp_item_test_01";
	static final int TANK_MAX = 4;

	boolean mIsPremium = false;

	boolean mSubscribedToInfiniteGas = false;

	static final String SKU_INFINITE_GAS = "infinite_gas";

	IAPListener mListener;

	private static final String TAG_INTERSTITIAL_WIDGET = "YOUR_INTERSTITIAL_TAG";

	private static final String TAG_BANNER = "YOUR_BANNER_TAG";
	private static final String ADS_APP_ID = "YOUR_ADS_APP_ID";
	private static final String ADS_SECRET_KEY = "YOUR_ADS_SECRET_KEY";
	static final String TAG_LIST = "YOUR_APPWALL_TAG";
	private static final String VTIME_APP_KEY = "YOUR_VTIME_APP_KEY";
	private static final String VTIME_APP_SECRET = "YOUR_VTIME_APP_SECRET";
	private RelativeLayout relativeLayout = null;
	private DevInstance geInstance = null;

	static {
		// The native libraries load when the class initialises, before any instance exists, so
		// native methods such as printtest can be bound; cocos2dcpp is loaded last.
		System.loadLibrary("identifyapp");
		System.loadLibrary("casdkjni");
		System.loadLibrary("cmcc_haze");
		System.loadLibrary("cmcc_rusteze");
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Set here and again after the ad setup; purchase.init and the handler's order call both
		// read this static field.
		HamsterMania.context = this;

		// preload ad

		try {
			// A failing init is only logged, and preLoad still runs afterwards.
			Ads.init(this, ADS_APP_ID, ADS_SECRET_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The app wall is preloaded under the TAG_LIST key; of the four callbacks only onAdReady
		// does anything.
		Ads.preLoad(this, Fetcher.AdFormat.appwall, "APP", TAG_LIST,
				new AdListener() {
					@Override
					public void onAdReady() {
						// The indicator is drawn only when the "APP" update count is positive; a
						// count of zero leaves it undrawn.
						if (Ads.getUpdateAdCount("APP") > 0) {
							drawUpdateIndicator(Color.RED, true);
						}
					}

					@Override
					public void onAdPresent() {
					}

					@Override
					public void onAdDismiss() {
					}

					@Override
					public void onLoadFailure() {
					}
				});
		final InterstitialAd interstitialAd = new InterstitialAd(this,
				TAG_INTERSTITIAL_WIDGET);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdReady() {
				// The ad is shown as soon as it loads, so every load request from messages 2, 3 or 8
				// ends in a visible interstitial once it is ready.
				interstitialAd.show();
			}

			@Override
			public void onAdPresent() {
			}

			@Override
			public void onAdDismiss() {
			}

			@Override
			public void onLoadFailure() {
			}
		});
		context = this;

		// The IAPHandler is built around this activity and handed to the IAPListener, and that
		// listener is passed both to purchase.init and to every order call.
		IAPHandler iapHandler = new IAPHandler(this);
		// init mmsdk
		{
			System.out.println("initmmSDK");

			mListener = new IAPListener(this, iapHandler);// 游戏支付的监听和处理

			purchase = Purchase.getInstance();

			try {
				// 初始化购买参数
				purchase.setAppInfo(APPID, APPKEY);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				purchase.init(HamsterMania.context, mListener);

			} catch (Exception e) {
				// A failed init is only logged, so mHandler below is still set and the static
				// request methods keep working.
				e.printStackTrace();
			}
		}

		// Created in onCreate, so messages are handled on the main thread. Code 1 places an order,
		// codes 2, 3 and 8 load the interstitial, code 6 requests the reward data and shows the
		// reward plaque once it arrives, code 7 opens the rewards center, and all other codes are
		// ignored.
		HamsterMania.mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {

				case 1:
					// Runs on the main thread with the pay code that order stored in myPaycode;
					// the value returned by the purchase SDK is kept in codeorder.
					HamsterMania.codeorder = purchase.order(context,
							myPaycode, 1, mListener);
					break;
				case 2:
					interstitialAd.load();
					break;
				case 3:
					interstitialAd.load();
					break;
				case 6:
					VTimeSDKManager.getIntence(activity).requestRewardData(
							new VTimeSDKManager.RequestRewardCallback() {
								@Override
								public void onSuccess() {
									VTimeSDKManager.getIntence(activity).showRewardView();
								}

								@Override
								public void onFail(String message) {
								}
							});
					break;
				case 7:
					VTimeSDKManager.getIntence(activity).openVTimeCenter();
					break;
				case 8:
					interstitialAd.load();
					break;
				default:
					break;
				}

			}
		};
		VTimeSDKManager.getIntence(this).register(VTIME_APP_KEY, VTIME_APP_SECRET, BuildConfig.DEBUG);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {

		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// Requests 5-6-5 bit RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * Logs a marker line, then hands the same pay code to order.
	 */
	public static void printout(String mPaycode) {

		System.out.println("OKOKOKOKOKOKOKOK");
		HamsterMania.order(mPaycode);

	}

	/**
	 * mHandler is null until onCreate has run, so this must only be called after it; sendMessage
	 * returns at once and the purchase starts when the main thread handles code 1.
	 */
	public static void order(String mPaycode) {

		myPaycode = mPaycode;
		Message msg = new Message();
		msg.what = 1;
		HamsterMania.mHandler.sendMessage(msg);

	}

	public static native void printtest();

	public static void orderswitch() {

		paystate = false;
	}

	/**
	 * Logs the result, then calls into native code through printtest.
	 */
	public static void orderresult(boolean paysuccess) {
		System.out.println("paysuccess is" + paysuccess);

		printtest();

	}

	public static boolean orderstate() {

		return paystate;
	}

	/**
	 * Checks isShowing first, so a dialog that was never created or is already closed is left
	 * alone.
	 */
	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}

	

	/**
	 * Code 2 only starts an interstitial load; the ad appears when its listener reports it ready.
	 */
	public static void createpauseadView() {

		Message msg = new Message();
		msg.what = 2;
		HamsterMania.mHandler.sendMessage(msg);
	}

	public static void createfullscreenadview() {

		Message msg = new Message();
		msg.what = 3;
		HamsterMania.mHandler.sendMessage(msg);
	}

	/**
	 * Codes 4 and 5, sent here and by createoffersadview, reach the handler's default branch.
	 */
	public static void clearcache() {

		Message msg = new Message();
		msg.what = 4;
		HamsterMania.mHandler.sendMessage(msg);
	}

	public static void createoffersadview() {

		Message msg = new Message();
		msg.what = 5;
		HamsterMania.mHandler.sendMessage(msg);
	}

	/**
	 * The reward plaque appears only after the request succeeds; a failure ends in the empty
	 * onFail.
	 */
	public static void requestRewardData() {
		Message msg = new Message();
		msg.what = 6;
		HamsterMania.mHandler.sendMessage(msg);
	}

	public static void openvtimecenter() {

		Message msg = new Message();
		msg.what = 7;
		HamsterMania.mHandler.sendMessage(msg);
	}
	
	

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// geInstance is finalized only when it has been set; otherwise only the base class
		// teardown runs.
		if (geInstance != null)
			geInstance.finalize(this);
	}

	/**
	 * Builds a 60 by 60 px oval in the given color, with padding of 50, 50, 50 and 100.
	 */
	private void drawUpdateIndicator(int color, boolean drawLeftOrRight) {

		ShapeDrawable smallerCircle = new ShapeDrawable(new OvalShape());

		smallerCircle.setIntrinsicHeight(60);
		smallerCircle.setIntrinsicWidth(60);
		smallerCircle.setBounds(new Rect(0, 0, 60,60));
		smallerCircle.getPaint().setColor(color);
		smallerCircle.setPadding(50, 50, 50, 100);
}

	
}
