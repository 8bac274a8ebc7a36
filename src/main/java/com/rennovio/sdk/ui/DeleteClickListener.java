package com.rennovio.sdk.ui;

import android.content.DialogInterface;

/**
 * 删除消息
 */
final class DeleteClickListener implements DialogInterface.OnClickListener {
	/**
	 * 外层引用
	 */
	final ItemLongClickListener parent;

	/**
	 * 位置
	 */
	private final int position;

	/**
	 * 构造函数
	 * 
	 * @param parent
	 *            外层引用
	 * @param position
	 *            位置
	 */
	DeleteClickListener(ItemLongClickListener parent, int position) {
		super();
		this.parent = parent;
		this.position = position;
	}

	/*
	 * (非 Javadoc) <p>Title: onClick</p> <p>Description: 监听删除事件，上传到服务器并删除本地记录</p>
	 * 
	 * @param dialog
	 * 
	 * @param which
	 * 
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.
	 * content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The id is read from the adapter before the row is removed, because removal shifts later
		// positions. The local row goes at once, without waiting for the server.
		this.parent.activity.operateMessage(
				((JsonDataMap) this.parent.activity.adapter.getItem(position))
						.getString("msgid"), "del");
		this.parent.activity.messages.remove(position);
		this.parent.activity.adapter.notifyDataSetChanged();
	}
}
