/*
 * Sizes the ImageLoader memory cache by bitmap bytes; before API 12, where getByteCount is
 * unavailable, it uses row bytes times height.
 */
package com.rennovio.sdk.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache<String, Bitmap>
{
	final ImageLoader loader;
	BitmapLruCache(ImageLoader loader, int cacheSize)
	{
		super(cacheSize);
		this.loader = loader;
	}
	@Override
	protected final int sizeOf(String key,Bitmap bitmap)
	{
		if (Build.VERSION.SDK_INT < 12)
		{
			return bitmap.getRowBytes() * bitmap.getHeight();
		} else
		{
			return bitmap.getByteCount();
		}

	}
}
