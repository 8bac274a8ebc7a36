/*
 * Button handler that builds a DownBean from the URL and title fields and hands it to the bound
 * service. It keeps the bean in activity.downBean so the cancel button cancels this download.
 */
package com.welrerio.ge.down;

import android.view.View;

import com.welrerio.ge.bean.DownBean;

import java.io.File;

/**
 * Starts downloading the typed URL into a file named after the typed title.
 */
class DownloadClickListener implements View.OnClickListener {
	final MainActivity activity;

	DownloadClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.downService == null)
			return;
		String title = activity.title.getText().toString().trim();
		// The trimmed title becomes the file name under getFilesDir(), so two downloads with the
		// same title write to the same file.
		File file = new File(activity.getFilesDir(), title);
		activity.downBean = new DownBean(activity.edit.getText().toString().trim(), title, file.getAbsolutePath(), null);
		activity.downService.download(activity.downBean);
	}
}
