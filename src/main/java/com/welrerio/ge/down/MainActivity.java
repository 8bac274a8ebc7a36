/*
 * Download screen that starts and binds a download service. Its views come from a dialog layout,
 * and it wires click listeners to start and cancel downloads. Progress and messages reach the UI
 * through a Handler, using the what codes passed to sendMessage. The ServiceConnection is kept so
 * that onDestroy can unbind it.
 */
package com.welrerio.ge.down;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renmezo.hamstermania.R;

import com.welrerio.ge.bean.DownBean;
import com.welrerio.ge.service.DownService;
import com.welrerio.ge.util.MMYLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MainActivity extends Activity {
	final int UPDATE_DOWN_MESS = 0x1;

	private Button button, cancel = null;
	EditText edit = null, title = null;

	DownService downService = null;

	TextView tv_down_mess = null;
	TextView tv_downSpeed = null;
	ProgressBar pb_downloadbar = null;
	StringBuilder sb = new StringBuilder();
	DownBean downBean = null;
	private ServiceConnector connection;
	private void logMessage(String message) {
		MMYLog.i(MainActivity.this.getClass().toString(), message);
	}

	private void logError(Throwable tr) {
		MMYLog.e(MainActivity.this.getClass().toString(), tr);
	}

	private void bindDownService() {
		final Intent startdown = new Intent(MainActivity.this,
				DownService.class);
		// The service is started as well as bound, so it keeps running after this activity
		// unbinds.
		startService(startdown);
		// The connection is kept in a field so that onDestroy can pass the same object to
		// unbindService.
		bindService(startdown, connection = new ServiceConnector(MainActivity.this),
				Context.BIND_AUTO_CREATE);
	}

	/**
	 * Formats a byte count as kilobytes with one decimal or megabytes with two. 1536 gives "1.5K",
	 * 2097152 gives "2.00M", and 512 gives ".5K", because "#.0" drops a leading zero. Zero or
	 * negative input returns "".
	 */
	public static String round(double digit) {
		
		String fractionDigits = "";
		
		if (digit > 0F) {
			DecimalFormat df = new DecimalFormat("#.0");
			
			double k = digit / 1024;
			
			if (k > 1024) {

				DecimalFormat df2 = new DecimalFormat("#.00");
				
				String m = df2.format(new BigDecimal(k / 1024));

				fractionDigits = m + "M";
			} else {
				
				fractionDigits = df.format(new BigDecimal(k)) + "K";

			}
		}
		
		return fractionDigits;
	}

	final void sendMessage(int operating) {
		final Message msg = handler.obtainMessage();
		msg.what = operating;
		handler.sendMessage(msg);
	}
	final void setDownListener() {

		// Uses downService without a null check, so this needs it to be set first.
		downService.setOnDownListener(new DownEventListener(MainActivity.this));
	}

	/**
	 * Built when the instance is constructed, so sendMessage works from the moment the activity
	 * exists.
	 */
	Handler handler = new MainHandler(MainActivity.this); 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog);
		title = (EditText) findViewById(com.wandoujia.ads.sdk.R.string.hello_world);
		edit = (EditText) findViewById(com.wandoujia.ads.sdk.R.string.action_settings);
		button = (Button) findViewById(com.wandoujia.ads.sdk.R.string.download_count);
		cancel = (Button) findViewById(com.wandoujia.ads.sdk.R.string.no_result_text);
		pb_downloadbar = (ProgressBar) findViewById(com.wandoujia.ads.sdk.R.string.ads_next_text);
		tv_down_mess = (TextView) findViewById(com.wandoujia.ads.sdk.R.string.ads_install_at_once_text);
		tv_downSpeed = (TextView) findViewById(com.wandoujia.ads.sdk.R.string.ads_install_text);
		
		bindDownService();
		
		cancel.setOnClickListener(new CancelClickListener(MainActivity.this));
		
		button.setOnClickListener(new DownloadClickListener(MainActivity.this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(com.wandoujia.ads.sdk.R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		
		unbindService(connection);
		// Only leaving the screen ends the process; a rotation keeps the app and its service.
		if (isFinishing())
			Process.killProcess(Process.myPid());
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
