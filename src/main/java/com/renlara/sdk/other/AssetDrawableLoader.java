/*
 * Reads a named asset into a Drawable and always closes the stream in the finally block, even when
 * decoding throws.
 */
package com.renlara.sdk.other;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

class AssetDrawableLoader {
	/**
	 * Returns the image stored under that name in the assets, or null when it cannot be read.
	 */
	static Drawable load(Context context, String asset) {
		try {
			InputStream in = context.getAssets().open(asset);
			try {
				return Drawable.createFromStream(in, asset);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
