/*
 * Builds the binding form in code: a phone row with a send button, a code row, and a confirm
 * button. The send and confirm listeners call sendCode and verifyCode, which show progress and
 * post their command with the user id. The callbacks decide what happens next. startCountdown
 * blocks sending and schedules CountdownRunnable on handler, and onCountdownFinished opens sending
 * again and restores the button label.
 */
package com.rennovio.sdk.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Binds a phone number to the user: a code is sent to the phone (command 010103), then checked
 * (command 010104). Sending is blocked for 60 s after each code.
 */
public class ValidatePhoneActivity extends VTimeBaseActivity {
	EditText phoneInput;
	EditText codeInput;
	TextView sendButton;
	/**
	 * Cleared by startCountdown and set again only by onCountdownFinished.
	 */
	boolean sendEnabled = true;
	/**
	 * Set to 60 by startCountdown, and CountdownRunnable works from it.
	 */
	int countdown;
	/**
	 * Created together with the activity on the main thread, so the countdown runs on the UI
	 * thread.
	 */
	Handler handler = new Handler();
	CountdownRunnable countdownTask = new CountdownRunnable(this);

	private EditText createInput(String hint, int inputType) {
		EditText input = new EditText(this);
		// Weight 1 lets the input take all the free width in its row beside the button.
		input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		input.setHint(hint);
		input.setInputType(inputType);
		input.setTextSize(14);
		return input;
	}

	private TextView createButton(String text) {
		TextView button = new TextView(this);
		button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UiHelper.dpToPx(36)));
		button.setPadding(UiHelper.dpToPx(10), 0, UiHelper.dpToPx(10), 0);
		button.setGravity(Gravity.CENTER);
		button.setBackgroundColor(UiConfig.accentColor);
		button.setTextColor(0xffffffff);
		button.setTextSize(14);
		button.setText(text);
		return button;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TitleBar2 titleBar = new TitleBar2(this);
		titleBar.setTitle("绑定手机");

		LinearLayout phoneRow = UiHelper.createPaddedRow(this);
		phoneInput = createInput("请输入手机号码", InputType.TYPE_CLASS_PHONE);
		sendButton = createButton("获取验证码");
		sendButton.setOnClickListener(new SendCodeClickListener(this));
		phoneRow.addView(phoneInput);
		phoneRow.addView(sendButton);

		LinearLayout codeRow = UiHelper.createPaddedRow(this);
		codeInput = createInput("请输入验证码", InputType.TYPE_CLASS_NUMBER);
		codeRow.addView(codeInput);

		LinearLayout confirmRow = UiHelper.createPaddedRow(this);
		confirmRow.setGravity(Gravity.CENTER);
		TextView confirmButton = createButton("确定");
		confirmButton.setOnClickListener(new VerifyCodeClickListener(this));
		confirmRow.addView(confirmButton);

		layout.addView(titleBar);
		layout.addView(phoneRow);
		layout.addView(UiHelper.createHorizontalLine(this));
		layout.addView(codeRow);
		layout.addView(UiHelper.createHorizontalLine(this));
		layout.addView(confirmRow);
		setContentView(layout);
	}

	@Override
	protected void onDestroy() {
		// Removes a pending tick so it cannot change views after the activity is destroyed.
		handler.removeCallbacks(countdownTask);
		super.onDestroy();
	}

	final void sendCode(String phone) {
		showProgress();
		HashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("phone", phone);
		params.put("userid", UserSession.getInstance().getUserId());
		// SendCodeCallback gets the activity, so the reply can start the countdown or report an
		// error.
		VTimeSDKManager.getIntence(this).apiClient.postCommand("010103", params, new SendCodeCallback(this));
	}

	final void verifyCode(String phone, String code) {
		showProgress();
		HashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("phone", phone);
		params.put("code", code);
		params.put("userid", UserSession.getInstance().getUserId());
		VTimeSDKManager.getIntence(this).apiClient.postCommand("010104", params, new ValidatePhoneCallback(this));
	}

	/**
	 * Example: sending blocks the button, countdown becomes 60, and the first tick runs one second
	 * later.
	 */
	final void startCountdown() {
		sendEnabled = false;
		countdown = 60;
		handler.postDelayed(countdownTask, 1000L);
	}

	final void onCountdownFinished() {
		sendEnabled = true;
		// Puts back the original label, in case the countdown replaced it.
		sendButton.setText("获取验证码");
	}
}
