/*
 * Shows a popup of up to three ads in a RelativeLayout, using either a large or a small ad view
 * depending on the device, plus a close button when not embedded. A task named
 * "com.renlara.popup.task" runs through TaskScheduler carrying currentIndex, and each reschedule
 * cancels any pending copy first. Window and view visibility changes pause and resume the display
 * timer that decides when that task is next posted. Attaching and detaching register the screen
 * receiver and report open, display-end and close tracking events with durations. Ads are looked
 * up by slot index, so every index used must be 0 to 2.
 */
package com.renlara.sdk.other;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.renlara.sdk.ui.AnimationFactory;

import java.util.ArrayList;

public class AdPopupView extends RelativeLayout implements View.OnClickListener {
	
	private static final String TAG_LOADED_AD = "tag_loaded_ad";
	private static final String TAG_LOADING_AD = "tag_loading_ad";
	private static final String TAG_SERVER_AD = "tag_server_ad";
	/**
	 * Holds three slots, all null after initAdSlots; a null slot means no ad, and showAd's report,
	 * onClick and the detach reports all skip it.
	 */
	ArrayList<AdInfo> ads;
	TaskScheduler taskScheduler;
	int currentIndex;
	/**
	 * Set on attach; onDetachedFromWindow subtracts it from the current time to get how long the
	 * screen was open.
	 */
	private long attachedAt;
	/**
	 * Milliseconds the current ad was shown during earlier visible stretches; showAd and detach
	 * reset it to 0.
	 */
	int elapsedTime;
	/**
	 * Start of the current visible stretch, or 0 while paused.
	 */
	long visibleSince;
	RelativeLayout contentLayout;
	private BroadcastReceiver screenReceiver;
	/**
	 * Last value passed to onWindowVisibilityChanged; it starts at 0, which equals View.VISIBLE,
	 * so until the first callback the window counts as visible.
	 */
	private int windowVisibility;
	/**
	 * Set by scheduleTimeout after a click; while it is true, a resume waits 1000 ms instead of
	 * the remaining auto-close time.
	 */
	boolean immediateRefresh;
	/**
	 * Milliseconds an ad stays up before the task runs; setAutoCloseDelay changes it.
	 */
	private int autoCloseDelay = 15000;
	private SmallAdView smallAdView;
	private LargeAdView largeAdView;
	private ImageView closeButton;
	boolean embedded;
	Activity activity;
	
	public AdPopupView(Activity activity, boolean embedded) {
		super(activity);
		ads = new ArrayList<AdInfo>();
		
		currentIndex = 0;
		this.activity = activity;
		this.embedded = embedded;
		taskScheduler = new TaskScheduler(this);
		// initViews must run before refreshViewState, which dereferences both ad views; the slots
		// are then created and the first task is posted at once with index 0.
		initViews();
		refreshViewState();
		initAdSlots();
		taskScheduler.post("com.renlara.popup.task", new Object[] { Integer.valueOf(currentIndex) });
	}
	
	/**
	 * Reuses the switcher's next view when its tag already matches; otherwise it removes that view
	 * and adds a new one of the requested kind. For example, asking for TAG_LOADED_AD while the
	 * next view is the loading view swaps in a loaded view. An unrecognised tag re-adds the same
	 * view. Every child needs a tag, because getTag().toString() is called on it.
	 */
	private View swapView(ViewSwitcher vs, String viewTag) {
		View v = vs.getNextView();
		if (!v.getTag().toString().equals(viewTag)) {
			vs.removeView(v);
			
			if (TAG_SERVER_AD.equals(viewTag))
				v = createServerAdView();
			else if (TAG_LOADED_AD.equals(viewTag))
				v = createLoadedView();
			else if (TAG_LOADING_AD.equals(viewTag))
				v = createLoadingView();
			
	
			vs.addView(v);
		}
		return v;
	}
	
	private RelativeLayout.LayoutParams dpLayoutParams(int width, int height) {
		// Converts both sizes from dp to px, so dpLayoutParams(80, 80) gives an 80 dp square at
		// any density.
		int w = DensityUtil.dipToPx(getContext(), width);
		int h = DensityUtil.dipToPx(getContext(), height);
		return new RelativeLayout.LayoutParams(w, h);
	}
	
	/**
	 * Cancels before posting, so at most one popup task is pending; it also sets immediateRefresh,
	 * so later resumes use the short delay too.
	 */
	private void scheduleTimeout(int timeout) {
		immediateRefresh = true;
		taskScheduler.cancel(new String[] { "com.renlara.popup.task" });
		taskScheduler.postDelayed(timeout, "com.renlara.popup.task",
				new Object[] { Integer.valueOf(currentIndex) });
	}
	
	private void handleAdClick(final AdInfo ad) {
		// Once the click is handled, the task is rescheduled to run 1000 ms later.
		AdClickHandler.getInstance().handleClick(getContext(), ad);
		scheduleTimeout(1000);
	}
	
	private boolean isAppInstalled(AdInfo ad) {
		// True when the registry returns any entry for the ad's package name.
		return InstalledAppRegistry.getInstance().find(ad.appPackageName) != null;
	}
	
	/**
	 * Posts only when both the window and this view are VISIBLE. It cancels in every case, so
	 * a hidden popup never has a pending task.
	 */
	private void scheduleIfVisible(int timeout) {
		taskScheduler.cancel(new String[] { "com.renlara.popup.task" });
		if ((windowVisibility == View.VISIBLE) && (getVisibility() == View.VISIBLE))
			taskScheduler.postDelayed(timeout, "com.renlara.popup.task",
					new Object[] { Integer.valueOf(currentIndex) });
	}
	
	final void showAd(int index) {
		AdInfo i;
		
		// index must be 0 to 2, the slots created by initAdSlots, or get throws.
		i = ads.get(index);
		if (i != null) {
			TrackingEvent evt = new TrackingEvent(Integer.valueOf(AdEventType.AD_DISPLAY_START.code), i.adToken);
			EventReporter.report(getContext(), evt, i.adBillingMode.intValue());
		}
		// Restarts the timer for the new ad, so the next resume waits the full autoCloseDelay.
		visibleSince = System.currentTimeMillis();
		elapsedTime = 0;
		largeAdView.displayAd(index);
		smallAdView.displayAd(index);
	}
	
	private void registerScreenReceiver() {
		try {
			screenReceiver = new ScreenStateReceiver(this);
			// Listens for the popup's own close action plus screen-off and user-present
			// broadcasts; a registration failure is only logged, and the view keeps working
			// without the receiver.
			IntentFilter actions = new IntentFilter("com.renlara.popup.action.close");
			actions.addAction(Intent.ACTION_SCREEN_OFF);
			actions.addAction(Intent.ACTION_USER_PRESENT);
			getContext().registerReceiver(screenReceiver, actions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final void setAutoCloseDelay(int timeout) {
		// Negative values fall back to 15000 ms; 0 is kept, and then a resume posts the task with
		// no delay.
		if (timeout < 0)
			timeout = 15 * 1000;
		autoCloseDelay = timeout;
	}

	private void unregisterScreenReceiver() {
		try {
			// Skipped when no receiver was created; an unregister failure, such as for a receiver
			// whose registration threw, is only logged.
			if (screenReceiver != null)
				getContext().unregisterReceiver(screenReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void refreshViewState() {
		// Only one of the two ad views is visible at a time; the other is GONE, so it takes no
		// space.
		boolean showBanner = DeviceUtil.useLargeView(getContext());
		if (showBanner) {
			smallAdView.setVisibility(View.GONE);
			largeAdView.setVisibility(View.VISIBLE);
		} else {
			largeAdView.setVisibility(View.GONE);
			smallAdView.setVisibility(View.VISIBLE);
		}
	}
	
	private void startEntryAnimation() {
		startAnimation(AnimationFactory.createEntryAnimation());
	}
	
	private void initAdSlots() {
		// Slots hold null rather than being absent, so get(index) works for 0 to 2 before any ad
		// arrives.
		int adCount = 3;
		for (int i = 0; i < adCount; i++) {
			ads.add(null);
		}
	}
	
	private ImageView createCloseButton() {
		ImageView closeButton = new ImageView(getContext());
		// Id 113 is the onClick case that finishes the activity.
		closeButton.setId(113);
		closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
		Drawable closeDrawable = ImageDrawableFactory.createStateDrawable(getContext(),
				"renlara_close_pressed.png", "renlara_close_normal.png");
		closeButton.setImageDrawable(closeDrawable);
		// The button is 24 dp square and sits 10 dp in from the top-right corner.
		int closeDimension = DensityUtil.dipToPx(getContext(), 24f);
		int padding = DensityUtil.dipToPx(getContext(), 10f);
		RelativeLayout.LayoutParams layoutParams = 
				new RelativeLayout.LayoutParams(closeDimension, closeDimension);
		layoutParams.addRule(ALIGN_PARENT_RIGHT);
		layoutParams.addRule(ALIGN_PARENT_TOP);
		layoutParams.rightMargin = padding;
		layoutParams.topMargin = padding;
		closeButton.setLayoutParams(layoutParams);
		closeButton.setOnClickListener(this);
		return closeButton;
	}
	
	final RelativeLayout.LayoutParams createFullLayoutParams() {
		// The 10 dp margins apply only when the popup is not embedded.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		
		if (!embedded) {
			int padding = DensityUtil.dipToPx(getContext(), 10f);
			layoutParams.leftMargin = padding;
			layoutParams.rightMargin = padding;
			layoutParams.topMargin = padding;
			layoutParams.bottomMargin = padding;
		}
		return layoutParams;
	}
	
	private void initViews() {
		contentLayout = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams layoutParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		contentLayout.setGravity(Gravity.CENTER);
		contentLayout.setLayoutParams(layoutParams);
		addView(contentLayout);
		
		largeAdView = new LargeAdView(this, getContext());
		if (embedded) {
			// When embedded, the large view is a square sized from the screen width: on a 720 px
			// screen each side is 720 * 310 / 320 = 697 px after integer division.
			int screenWidth = DeviceUtil.getScreenWidth(getContext());
			RelativeLayout.LayoutParams parent = 
					new RelativeLayout.LayoutParams(screenWidth * 310 / 320,
							screenWidth * 310 / 320);
			largeAdView.setLayoutParams(parent);
		}
		contentLayout.addView(largeAdView);
		
		smallAdView = new SmallAdView(this, getContext());
		contentLayout.addView(smallAdView);
		
		// Only a non-embedded popup gets a close button, so clicks with id 113 can only come from
		// that case.
		if (!embedded) {
			closeButton = createCloseButton();
			contentLayout.addView(closeButton);
		}
	}
	
	final ViewSwitcher createViewSwitcher() {
		ViewSwitcher vs = new ViewSwitcher(getContext());
		vs.setInAnimation(AnimationFactory.createInAnimation(getContext()));
		vs.setOutAnimation(AnimationFactory.createOutAnimation(getContext()));
		
		// The switcher starts with a loading view and a server-ad view; swapView later replaces
		// either one by tag.
		View loading = createLoadingView();
		vs.addView(loading);
		View serverAd = createServerAdView();
		vs.addView(serverAd);
		return vs;
	}
	
	
	private View createServerAdView() {
		ImageView imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		FrameLayout.LayoutParams layoutParams = 
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(layoutParams);
		imageView.setTag(TAG_SERVER_AD);
		return imageView;
	}
	
	private View createLoadingView() {
		RelativeLayout loadingView = new RelativeLayout(getContext());
		loadingView.setGravity(Gravity.CENTER);
		FrameLayout.LayoutParams layoutParams = 
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		loadingView.setLayoutParams(layoutParams);

		
		// The pivot is at 0.5, 0.5 relative to itself, so it spins about its center, forever.
		RotateAnimation rotateAnimation = new RotateAnimation(0f, 
				359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Each full turn of the spinner takes 1500 ms.
		rotateAnimation.setDuration(1500L);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		
		ImageView loadingCircle = new ImageView(getContext());
		loadingCircle.setId(115);
		Drawable loadingDrawable = AssetDrawableLoader.load(getContext(),
				"renlara_loading.png");
		loadingCircle.setImageDrawable(loadingDrawable);
		loadingView.addView(loadingCircle);

		loadingCircle.startAnimation(rotateAnimation);
		loadingView.setTag(TAG_LOADING_AD);
		return loadingView;
	}
	
	private View createLoadedView() {
		RelativeLayout loadedView = new RelativeLayout(getContext());
		loadedView.setBackgroundColor(Color.BLACK);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		loadedView.setLayoutParams(layoutParams);
		
		ImageView remindingIcon = new ImageView(getContext());
		Drawable remindingDrawable = AssetDrawableLoader.load(getContext(),
				"renlara_reminding.png");
		remindingIcon.setImageDrawable(remindingDrawable);
		RelativeLayout.LayoutParams adParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		adParams.addRule(ALIGN_PARENT_TOP);
		adParams.addRule(ALIGN_PARENT_LEFT);
		remindingIcon.setLayoutParams(adParams);
		loadedView.addView(remindingIcon);
		

		RelativeLayout layoutContainer = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams containerLayoutParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		containerLayoutParams.addRule(CENTER_IN_PARENT);
		layoutContainer.setLayoutParams(containerLayoutParams);
		
		ImageView appIcon = new ImageView(getContext());
		// The text views are placed RIGHT_OF 116 and BELOW 117, so these ids and the rules that
		// use them must stay in step.
		appIcon.setId(116);
		RelativeLayout.LayoutParams iconLayoutParams = dpLayoutParams(80, 80);
		iconLayoutParams.addRule(CENTER_VERTICAL);
		iconLayoutParams.rightMargin = DensityUtil.dipToPx(getContext(), 8f);
		appIcon.setLayoutParams(iconLayoutParams);
		layoutContainer.addView(appIcon);
		
		TextView downloadedText = new TextView(getContext());
		downloadedText.setId(117);
		downloadedText.setText("你已下载");
		downloadedText.setTextAppearance(getContext(), 
				android.R.style.TextAppearance_Large);
		downloadedText.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams textLayoutParams = 
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textLayoutParams.addRule(RIGHT_OF,116);// appIcon
		downloadedText.setLayoutParams(textLayoutParams);
		layoutContainer.addView(downloadedText);
		
		TextView appNameText = new TextView(getContext());
		appNameText.setId(118);
		appNameText.setTextAppearance(getContext(),android.R.style.TextAppearance_Large);
		appNameText.setTextColor(0xffff7400); // orange
		RelativeLayout.LayoutParams appNameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		appNameParams.addRule(RIGHT_OF,116);// appIcon
		appNameParams.addRule(BELOW,117);// downloadedText
		appNameText.setLayoutParams(appNameParams);
		layoutContainer.addView(appNameText);
		
		loadedView.addView(layoutContainer);
		loadedView.setTag(TAG_LOADED_AD);
		return loadedView;
	}

	/**
	 * Adds the visible stretch to elapsedTime and clears visibleSince until the next resume, so a
	 * second pause adds nothing. For example, after 4000 ms visible, a resume waits
	 * 15000 - 4000 = 11000 ms.
	 */
	public void pauseDisplayTimer() {
		if (visibleSince != 0)
			elapsedTime += System.currentTimeMillis() - visibleSince;
		visibleSince = 0;
		taskScheduler.cancel(new String[] { "com.renlara.popup.task" });
	}
	
	public void resumeDisplayTimer() {
		// After a click, a resume uses a fixed 1000 ms delay; otherwise it starts a new visible
		// stretch and waits what remains of autoCloseDelay, with 0 once elapsedTime has reached
		// it.
		if (immediateRefresh) {
			scheduleIfVisible(1000);
		} else {
			visibleSince = System.currentTimeMillis();
			int timeout = autoCloseDelay - elapsedTime;
			scheduleIfVisible(timeout > 0 ? timeout : 0);
		}
	}
	
	public void refreshAdViews() {
		// Picks the large or small view again for the device before both views redraw the current
		// slot.
		refreshViewState();
		smallAdView.displayAd(currentIndex);
		largeAdView.displayAd(currentIndex);
	}

	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		registerScreenReceiver();

		// The screen-open event carries no ad token and is reported with billing mode 0.
		TrackingEvent evt = new TrackingEvent(Integer.valueOf(AdEventType.AD_SCREEN_OPEN.code));
		EventReporter.report(getContext(), evt, 0);
		attachedAt = System.currentTimeMillis();
		startEntryAnimation();
	}

	public void onClick(View view) {
		// The get runs before the switch, so currentIndex must be 0 to 2 for any click.
		AdInfo ad = ads.get(currentIndex);
		switch (view.getId()) {
		// These four ids lead to handleAdClick only when the current slot holds an ad.
		case 107:
		case 108:
		case 110:
		case 111:
			if (ad != null)
				handleAdClick(ad);
			break;
		case 113: // closeButton
			if (activity != null)
				activity.finish();
			break;
		default:
			break;
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		refreshAdViews();
	}

	protected void onDetachedFromWindow() {
		// Cancels first, so no popup task runs on a detached view.
		taskScheduler.cancel(new String[] { "com.renlara.popup.task" });
		unregisterScreenReceiver();
		AdInfo ad = ads.get(currentIndex);
		if (ad != null) {
			// The current stretch, if not paused, plus the time accumulated across pauses, clamped at 0.
			long timeSpent = (visibleSince != 0 ? System.currentTimeMillis() - visibleSince : 0) + elapsedTime;
			elapsedTime = 0;
			TrackingEvent evt = 
					new TrackingEvent(Integer.valueOf(AdEventType.AD_DISPLAY_END.code), ad.adToken);
			evt.put("duration", Long.valueOf(timeSpent < 0L ? 0L: timeSpent));
			EventReporter.report(getContext(), evt, ad.adBillingMode.intValue());
		}

		// Each other non-null slot reports its own displayDuration, with 0 in place of a negative
		// value, rather than the live timer.
		int len = ads.size();
		for (int i = 0; i < len; i++) {
			AdInfo otherAd = ads.get(i);
			if ((otherAd == null) || (i == currentIndex))
				continue;
			TrackingEvent evt = new TrackingEvent(Integer.valueOf(AdEventType.AD_DISPLAY_END.code),
					otherAd.adToken);

			evt.put("duration",
					Long.valueOf(otherAd.displayDuration < 0L ? 0L : otherAd.displayDuration));

			EventReporter.report(getContext(), evt, otherAd.adBillingMode.intValue());
		}

		// Milliseconds since onAttachedToWindow, cast to int; a screen open for 5000 ms reports
		// 5000, and a negative difference reports 0.
		int screenDuration = (int) (System.currentTimeMillis() - attachedAt);
		TrackingEvent evt = new TrackingEvent(Integer.valueOf(AdEventType.AD_SCREEN_CLOSED.code));
		evt.put("duration", Integer.valueOf(screenDuration < 0 ? 0 : screenDuration));
		EventReporter.report(getContext(), evt, 0);
		// super is called last, after the reports above have used getContext.
		super.onDetachedFromWindow();
	}

	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (changedView == this) {
			// only consider myself
			if (visibility == View.VISIBLE)
				resumeDisplayTimer();
			else
				pauseDisplayTimer();
		}
	}

	public void onWindowVisibilityChanged(int visibility) {
		// windowVisibility is updated before resuming because scheduleIfVisible reads it; a pause
		// runs only on a change away from VISIBLE, so repeated hidden events leave the timer
		// alone.
		int lastVisibility = windowVisibility;
		windowVisibility = visibility;
		if (visibility == View.VISIBLE)
			resumeDisplayTimer();
		else if (lastVisibility == View.VISIBLE)
			pauseDisplayTimer();
	}

}
