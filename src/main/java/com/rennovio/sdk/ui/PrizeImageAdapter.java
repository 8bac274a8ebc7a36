package com.rennovio.sdk.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 横向列表图片适配
 *
 */
final class PrizeImageAdapter extends BaseAdapter {
	/**
	 * 外层引用
	 */
	final PrizeDetailActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用
	 */
	PrizeImageAdapter(PrizeDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: getCount</p>
	 * <p>Description: 取得元素个数</p>
	 * @return
	 * @see android.widget.Adapter#getCount()
	 */ 
	@Override
	public final int getCount() {
		// The count reads prizeImages directly, so it has to be non-null whenever the gallery
		// queries this adapter.
		return this.activity.prizeImages.length;
	}

	/* (非 Javadoc)
	 * <p>Title: getItem</p>
	 * <p>Description: 取得元素项</p>
	 * @param index
	 * @return
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int index) {
		// Items are identified by position only; the image URL is read in getView.
		return index;
	}

	/* (非 Javadoc)
	 * <p>Title: getItemId</p>
	 * <p>Description: 取得元素ID</p>
	 * @param index
	 * @return
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int index) {
		return index;
	}

	/* (非 Javadoc)
	 * <p>Title: getView</p>
	 * <p>Description: 取得元素显示层</p>
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// A new ImageView is built on every call, and convertView is not reused. FIT_XY stretches
		// each image to fill the gallery cell.
		ImageView image = new ImageView(this.activity);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		ImageLoader.getInstance().display(this.activity.prizeImages[position], image);
		
		
		return image;
	}

}
