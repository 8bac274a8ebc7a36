/*
 * Builds and shows a full-height prize plaque dialog. It has a header bar, the prize image, and a
 * claim button. Showing it reports the prize's impression URL and clears the stored reward data.
 * PlaqueDismissListener and PlaqueClaimListener read the dialog field to close it.
 */
package com.rennovio.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TablePlaqueDialog {
	/**
	 * Null until show() runs. The two listeners check it before they dismiss.
	 */
	Dialog dialog;

	protected final void show(Activity activity, JsonDataMap prize) {
		this.dialog = new Dialog(activity, ResourceIds.styleId(activity, "vtime_dialog_tableplaque"));
		Window window = this.dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Dialog height is the screen height minus 65 dp.
		int h = dm.heightPixels - UiHelper.dpToPx(65.0f);
		// Width is twice the height left after 80 dp. Example: with h = 600 px and 80 dp = 120 px,
		// w = 960 px. The image row then gets w / 2 = 480 px, which keeps a 2:1 image.
		int w = ((h - UiHelper.dpToPx(80.0f)) * 2);
		wl.gravity = Gravity.CENTER;
		wl.width = w;
		wl.height = h;
		// The size and gravity are written back to the window before the content is set and the
		// dialog is shown.
		window.setAttributes(wl);
		window.setBackgroundDrawableResource(ResourceIds.drawableId(activity, "dialog_tableplaque_bg"));

		// Touches outside the dialog do not close it. The close and claim controls dismiss it.
		this.dialog.setCanceledOnTouchOutside(false);
		setContentView(this.dialog, activity, prize, w, h);
		this.dialog.show();
		// The impression URL is reported only after the dialog is shown.
		VTimeSDKManager.getIntence(activity).reportUrl(prize.getString("impurl"));
		// Clearing rewardData means the same reward is not kept in the session after it has been
		// displayed once.
		UserSession.getInstance().rewardData = null;
	}

	/**
	 * Colors and the button background are resolved by name from the host package. A missing name
	 * gives id 0, so these resources must exist.
	 */
	private void setContentView(Dialog dialog, Activity activity, JsonDataMap prize, int w, int h) {
		int block = activity.getResources().getColor(ResourceIds.colorId(activity, "vtime_tableplaque_block"));
		int font = activity.getResources().getColor(ResourceIds.colorId(activity, "vtime_tableplaque_font"));
		int btnBg = ResourceIds.drawableId(activity, "vtime_tableplaque_btn_bg");
		int btnFont = activity.getResources().getColor(ResourceIds.colorId(activity, "vtime_tableplaque_btn_font"));

		// Root column sized exactly w by h, the same size as the window.
		LinearLayout layout0 = new LinearLayout(activity);
		LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(w, h);
		layout0.setLayoutParams(lp0);
		layout0.setOrientation(LinearLayout.VERTICAL);

		// 40 dp header bar in the block color. It holds the logo, the title, and the close
		// control.
		LinearLayout layout1 = new LinearLayout(activity);
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(w, UiHelper.dpToPx(40.0f));				
		layout1.setLayoutParams(lp1);
		layout1.setOrientation(LinearLayout.HORIZONTAL);
		layout1.setGravity(Gravity.CENTER_VERTICAL);
		layout1.setBackgroundColor(block);

		// 61 by 15 dp logo with a 5 dp left margin. The white icon is tinted with the font color.
		LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(UiHelper.dpToPx(61.0F), UiHelper.dpToPx(15.0f));
		lp5.setMargins(UiHelper.dpToPx(5.0F), 0, 0, 0);
		ImageView imgLogo = new ImageView(activity);
		imgLogo.setLayoutParams(lp5);
		ImageLoader.getInstance().displayTinted(imgLogo, 
				BitmapFactory.decodeResource(activity.getResources(), ResourceIds.drawableId(activity, "vtime_icon_vtime_white")),
				font, "vtime_icon_vtime_white");

		TextView textTitle = new TextView(activity);
		textTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
		textTitle.setGravity(Gravity.CENTER);
		textTitle.setTextColor(font);
		textTitle.setTextSize(14.0f);
		textTitle.setText(prize.getString("title"));

		// Underlined text used as the close control. It has a fixed 50 by 40 dp size and dismisses
		// the dialog through PlaqueDismissListener.
		TextView btnClose = new TextView(activity);
		btnClose.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.dpToPx(50.0f), UiHelper.dpToPx(40.0f)));
		btnClose.setGravity(Gravity.CENTER);
		btnClose.setText("关闭");
		btnClose.setTextColor(font);
		btnClose.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
		btnClose.setOnClickListener(new PlaqueDismissListener(this));
		
		layout1.addView(imgLogo);
		layout1.addView(textTitle);
		layout1.addView(btnClose);

		ImageView img = new ImageView(activity);
		// Prize image, w wide and w / 2 high with weight 1. FIT_XY stretches the loaded picture to
		// fill exactly that box.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, w / 2, 1);
		img.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().display(prize.getString("imageurl"), img);

		// 44 dp footer in the block color with 5 dp padding. It holds the claim button.
		LinearLayout layout2 = new LinearLayout(activity);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(w, UiHelper.dpToPx(44.0f));				
		layout2.setLayoutParams(lp2);
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		layout2.setGravity(Gravity.CENTER_VERTICAL);
		int padding = (UiHelper.dpToPx(5.0f));
		layout2.setPadding(padding, padding, padding, padding);
		layout2.setBackgroundColor(block);
		// The later CENTER gravity replaces the earlier CENTER_VERTICAL, so the button is centered
		// on both axes.
		layout2.setGravity(Gravity.CENTER);

		// Claim button, 100 dp wide and the footer's full height, using the host's button
		// background and font color.
		TextView btnConfirm = new TextView(activity);
		LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(UiHelper.dpToPx(100.0F), LinearLayout.LayoutParams.FILL_PARENT);
		btnConfirm.setLayoutParams(lp6);
		btnConfirm.setBackgroundResource(btnBg);
		btnConfirm.setTextColor(btnFont);
		btnConfirm.setGravity(Gravity.CENTER);
		btnConfirm.setText("立即领取");
		btnConfirm.setTextSize(14.0f);
		// The claim listener gets this dialog, the activity, and the same prize map, so it can
		// close the dialog and follow the prize's jump URL.
		btnConfirm.setOnClickListener(new PlaqueClaimListener(this, activity, prize));

		layout2.addView(btnConfirm);

		// Children are added top to bottom: header, image, footer.
		layout0.addView(layout1);
		layout0.addView(img);
		layout0.addView(layout2);

		dialog.setContentView(layout0);
	}
}
