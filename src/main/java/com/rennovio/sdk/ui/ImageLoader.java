/*
 * Shows images in ImageViews from three cache levels, checked in order: an LRU memory cache, a
 * small soft-reference map, and PNG files in a directory on external storage. display keys images
 * by the MD5 of the address; on a miss it shows UiConfig.defaultImage and starts a
 * BitmapDownloadTask. displayTinted builds a colour-scaled copy keyed by name and colour. New
 * bitmaps are stored through putMemory and saveToDisk.
 */
package com.rennovio.sdk.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;

final class ImageLoader
{
	private static final String defaultDir = Environment.getExternalStorageDirectory().getPath() + "/vtime/imgs/";
	private static ImageLoader instance;
	private final String cacheDir;
	private final LruCache<String, Bitmap> memoryCache;
	private final LinkedHashMap<String, SoftReference<Bitmap>> softCache;
	/**
	 * Removes any plain file at the cache path before creating the directory tree, so later reads
	 * and writes have a folder.
	 */
	private ImageLoader(final int cacheSize, String directoryPath)
	{
		cacheDir = directoryPath;
		memoryCache = new BitmapLruCache(this, cacheSize);
		softCache = new SoftBitmapCache(this);
		File dir = new File(this.cacheDir);
		if (!dir.isDirectory())
			dir.delete();
		if (!dir.exists())
			dir.mkdirs();
	}
	/**
	 * A disk hit is decoded but not put into memory, so each later call decodes the file again
	 * until something stores that key. The memory lock is released before the soft map is checked.
	 */
	private Bitmap getCachedBitmap(String cacheKey)
	{
		Bitmap bitmap = null;
		synchronized (memoryCache)
		{
			bitmap = memoryCache.get(cacheKey);
			if (bitmap != null)
				return bitmap;

		}
		synchronized (softCache)
		{
			SoftReference<Bitmap> reference = softCache.get(cacheKey);
			if (reference != null)
			{
				bitmap = reference.get();
				if (bitmap != null)
					return bitmap;
			}
		}
		File file = new File(this.cacheDir, cacheKey);
		if (!file.exists() || !file.isFile())
			return null;
		try
		{
			// An out-of-memory failure during decoding is treated as a miss.
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}
	/**
	 * Creates the shared instance on the first call, sized as maxMemory divided by 1024; a 64 MB
	 * heap gives 65536.
	 */
	public static ImageLoader getInstance()
	{
		if (instance == null)
		{
			instance = new ImageLoader((int) (Runtime.getRuntime().maxMemory() / 1024L), defaultDir);
		}
		return instance;
	}
	private boolean putMemory(String cacheKey, Bitmap bitmap)
	{
		boolean putFinished = false;
		if (bitmap != null)
		{
			synchronized (memoryCache)
			{
				memoryCache.put(cacheKey, bitmap);
			}
			putFinished = true;
		}
		return putFinished;
	}
	/**
	 * Writes PNG to a file named by the key, overwriting any existing file; returns false when
	 * compression fails or the file cannot be opened.
	 */
	private boolean saveToDisk(final String cacheKey, Bitmap bitmap)
	{
		boolean written = false;
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream(new File(cacheDir, cacheKey));
			written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return written;
	}
	protected final void displayTinted(ImageView imageView, Bitmap inputBitmap, int tintColor, String imageName)
	{
		// The key combines the name and the packed colour integer, so each tint of an image is
		// cached separately.
		String cacheKey = "vtime_" + imageName+"_"+tintColor;
		Bitmap cachedBitmap = getCachedBitmap(cacheKey);
		if (cachedBitmap != null)
			imageView.setImageBitmap(cachedBitmap);
		else
		{
			Paint paint = new Paint();
			ColorMatrix colorMatrix = new ColorMatrix();
			paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
			float[] matrix = new float[20];
			// Each channel gain is (c - 127) / 128, so 255 gives about 1.0, 191 gives 0.5, 127
			// gives 0, and lower values give negative gains that clamp to zero. All offsets stay
			// zero.
			matrix[0] = (Color.red(tintColor) - 127) / 128.0f;
			matrix[1] = 0;
			matrix[2] = 0;
			matrix[3] = 0;

			matrix[4] = 0;
			matrix[5] = 0;
			matrix[6] = (Color.green(tintColor) - 127) / 128.0f;
			matrix[7] = 0;

			matrix[8] = 0;
			matrix[9] = 0;
			matrix[10] = 0;
			matrix[11] = 0;
			matrix[12] = (Color.blue(tintColor) - 127) / 128.0f;
			matrix[13] = 0;

			matrix[14] = 0;
			matrix[15] = 0;
			matrix[16] = 0;
			matrix[17] = 0;
			matrix[18] = (Color.alpha(tintColor) - 127) / 128.0f;
			matrix[19] = 0;
			colorMatrix.set(matrix);
			paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
			// The copy keeps the source size and config; the identity matrix means only the colour
			// filter changes pixels.
			Bitmap resultBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), inputBitmap.getConfig());

			new Canvas(resultBitmap).drawBitmap(inputBitmap, new Matrix(), paint);
			if (resultBitmap == null)
				imageView.setImageBitmap(inputBitmap);
			else
			{
				imageView.setImageBitmap(resultBitmap);
				this.putMemory(cacheKey, resultBitmap);
				this.saveToDisk(cacheKey, resultBitmap);
			}
		}
	}
	protected final void display(String urlStr, ImageView imageView)
	{
		Bitmap cacheBitmap;
		String cacheKey = "";
		if (null == urlStr)
			cacheKey = "";
		else
		{
			// An address with no slash, or one ending in a slash such as a/, gets the empty key.
			int slash = urlStr.lastIndexOf("/");
			if (slash == -1 || slash == urlStr.length() - 1)
				cacheKey = "";
			else
			{
				// The whole address is the key, so two images with the same file name under
				// different paths are cached apart.
				cacheKey = Md5Util.md5(urlStr);
			}
		}
		cacheBitmap = getCachedBitmap(cacheKey);
		if (null != cacheBitmap)
			imageView.setImageBitmap(cacheBitmap);
		else
		{
			imageView.setImageResource(UiConfig.defaultImage);
			// The placeholder shows first, and the download replaces it only if the view is still
			// reachable when the download finishes.
			new BitmapDownloadTask(cacheKey, imageView).execute(urlStr);
		}
	}
	private final class BitmapDownloadTask extends AsyncTask<String, Void, Bitmap>
	{
		/**
		 * Held softly so that a pending download does not by itself keep the view alive.
		 */
		private SoftReference<ImageView> imageViewRef;

		private String cacheKey;

		public BitmapDownloadTask(String cacheKey, ImageView imageView)
		{
			imageViewRef = new SoftReference<ImageView>(imageView);
			this.cacheKey = cacheKey;
		}

		/**
		 * Returns null on a connection or stream failure; ten-second connect and read timeouts
		 * bound the wait. An out-of-memory decode also yields null after a garbage collection
		 * request.
		 */
		private Bitmap downloadBitmap(String url)
		{
			Bitmap bitmap = null;
			URLConnection con;
			InputStream is;
			try
			{
				con = new URL(url).openConnection();
				if (con == null)
					return null;
				con.setConnectTimeout(10000);
				con.setReadTimeout(10000);
				is = con.getInputStream();
				if (is == null)
					return null;
			} catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}
			try
			{
				bitmap = BitmapFactory.decodeStream(is);
			} catch (OutOfMemoryError e)
			{
				e.printStackTrace();
				System.gc();
			} finally
			{
				if (is != null)
				{
					try
					{
						is.close();
					} catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
			return bitmap;
		}

		@Override
		protected final Bitmap doInBackground(String... params)
		{
			// Runs off the main thread, and only the first address is used.
			return downloadBitmap(params[0]);
		}

		@Override
		protected final void onPostExecute(Bitmap bitmap)
		{
			// Results are cached only when the view still exists; a download whose view has been
			// collected is discarded.
			if (bitmap != null)
			{
				ImageView imageView = imageViewRef.get();
				if (imageView != null)
				{
					imageView.setImageBitmap(bitmap);
					ImageLoader.this.putMemory(cacheKey, bitmap);
					ImageLoader.this.saveToDisk(cacheKey, bitmap);
				}
			}
		}
	}
}
