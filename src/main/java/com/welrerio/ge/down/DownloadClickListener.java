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
		String url = activity.edit.getText().toString().trim();
		String title = activity.title.getText().toString().trim();
		if (activity.downService == null || url.length() == 0 || title.length() == 0) {
			activity.tv_down_mess.setText("请输入下载地址和标题");
			return;
		}
		File file = new File(activity.getFilesDir(), title);
		activity.downBean = new DownBean(url, title, file.getAbsolutePath(), null);
		activity.downService.download(activity.downBean);
	}
}
