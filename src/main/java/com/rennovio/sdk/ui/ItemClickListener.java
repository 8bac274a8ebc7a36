package com.rennovio.sdk.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 消息条目点击监听
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 外层引用
	 */
	final MsgActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用
	 */
	ItemClickListener(MsgActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onItemClick</p>
	 * <p>Description: 监听条目点击事件，显示消息，并对消息进行已读操作</p>
	 * @param parent
	 * @param view
	 * @param index
	 * @param id
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Only unread messages (status not "1") are reported as read. The status is set locally at
		// once, so the row redraws without another load. The detail dialog shows either way.
		if (!"1".equals(((JsonDataMap)this.activity.adapter.getItem(index)).getString("status"))) {
			this.activity.operateMessage(((JsonDataMap)this.activity.adapter.getItem(index)).getString("msgid"), "read");
			((JsonDataMap)this.activity.adapter.getItem(index)).putValue("status", "1");
			this.activity.adapter.notifyDataSetChanged();
		}
		UiHelper.createDialogBuilder(this.activity).setTitle("消息详情").setMessage(((JsonDataMap)this.activity.adapter.getItem(index)).getString("msgcontent")).setNegativeButton("知道了", null).show();
	}
}
