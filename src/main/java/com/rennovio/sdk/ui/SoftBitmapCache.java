/*
 * Access-ordered map of soft references capped at 15 entries: each get moves a key to the end, and
 * an insert that brings the count to 16 evicts the least recently used entry.
 */
package com.rennovio.sdk.ui;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class SoftBitmapCache extends LinkedHashMap<String, SoftReference<Bitmap>>
{
	final ImageLoader loader;
	private final int maxEntries;
	SoftBitmapCache(ImageLoader loader)
	{
		super(15, 0.75f, true);
		this.loader = loader;
		maxEntries = 15;
	}
	@Override
	protected final boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> entry)
	{
		return size() > this.maxEntries;
	}
}
