package com.rennovio.sdk.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 消息条目长按监听
 */
final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	/**
	 * 外层引用
	 */
	final MsgActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用
	 */
	ItemLongClickListener(MsgActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onItemLongClick</p>
	 * <p>Description: 监听条目长按事件，进行删除操作</p>
	 * @param parent
	 * @param view
	 * @param index
	 * @param id
	 * @return
	 * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
		// The row index travels with the delete listener. Returning true consumes the long press,
		// so no item click fires after it.
		UiHelper.createDialogBuilder(this.activity).setItems(new String[]{"删除"}, new DeleteClickListener(this, index)).show();
		return true;
	}
}
