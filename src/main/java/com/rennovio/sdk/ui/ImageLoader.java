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
	private static final String defaultDir = new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append("/vtime/imgs/").toString();
	private static ImageLoader instance;
	private final String cacheDir;
	private final LruCache<String, Bitmap> memoryCache;
	private final LinkedHashMap<String, SoftReference<Bitmap>> softCache;
	private ImageLoader(final int cacheSize, String directoryPath)
	{
		cacheDir = directoryPath;
		memoryCache = new BitmapLruCache(this, cacheSize);
		softCache = new SoftBitmapCache(this);
		File f1 = new File(this.cacheDir);
		if (!(f1.isDirectory()))
			f1.delete();
		if (f1.exists() == false)
			f1.mkdirs();
	}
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
		File f3 = new File(this.cacheDir, cacheKey);
		if (f3.exists() && f3.isFile())
		{
		} else
			f3 = null;
		if (f3 == null)
			return null;
		try
		{
			bitmap = BitmapFactory.decodeFile(f3.getAbsolutePath());
		} catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap == null ? null : bitmap;
	}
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
	private boolean saveToDisk(final String cacheKey, Bitmap bitmap)
	{
		boolean writeFinised = false;
		File localFile = new File(cacheDir, cacheKey);
		FileOutputStream localFileOutputStream = null;
		try
		{
			localFileOutputStream = new FileOutputStream(localFile);
			writeFinised=bitmap.compress(Bitmap.CompressFormat.PNG, 100, localFileOutputStream);
			localFileOutputStream.flush();
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			if (localFileOutputStream != null)
			{
				try
				{
					localFileOutputStream.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return writeFinised;
	}
	protected final void displayTinted(ImageView imageView, Bitmap inputBitmap, int tintColor, String originImgMd5)
	{
		String cacheKey = "vtime_" + originImgMd5+"_"+tintColor;
		Bitmap cachedBitmap = getCachedBitmap(cacheKey);
		if (cachedBitmap != null)
			imageView.setImageBitmap(cachedBitmap);
		else
		{
			Paint localPaint = new Paint();
			ColorMatrix colorMatrix = new ColorMatrix();
			localPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
			float[] matrix = new float[20];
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
			localPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
			Bitmap resultBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), inputBitmap.getConfig());

			new Canvas(resultBitmap);
			Canvas localCanvas = new Canvas(resultBitmap);
			localCanvas.drawBitmap(inputBitmap, new Matrix(), localPaint);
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
		String urlMd5starget = "";
		if (null == urlStr)
			urlMd5starget = "";
		else
		{
			int i = urlStr.lastIndexOf("/");
			if (i == -1 || i == urlStr.length() - 1)
				urlMd5starget = "";
			else
			{
				// The whole address is the key, so two images with the same file name under
				// different paths are cached apart.
				urlMd5starget = Md5Util.md5(urlStr);
			}
		}
		cacheBitmap = getCachedBitmap(urlMd5starget);
		if (null != cacheBitmap)
			imageView.setImageBitmap(cacheBitmap);
		else
		{
			int defaultFlagResourceId = UiConfig.defaultImage;
			imageView.setImageResource(defaultFlagResourceId);
			BitmapDownloadTask task = new BitmapDownloadTask(urlMd5starget, imageView);
			task.execute(urlStr);
		}
	}
	private final class BitmapDownloadTask extends AsyncTask<String, Void, Bitmap>
	{
		private SoftReference<ImageView> imageViewRef;

		private String cacheKey;

		public BitmapDownloadTask(String cacheKey, ImageView imageView)
		{
			imageViewRef = new SoftReference<ImageView>(imageView);
			this.cacheKey = cacheKey;
		}

		private Bitmap downloadBitmap(String... url)
		{
			Bitmap bitmap = null;
			URLConnection con;
			InputStream is;
			try
			{
				con = new URL(url[0]).openConnection();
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
			if (bitmap == null)
				return null;
			return bitmap;
		}

		@Override
		protected final Bitmap doInBackground(String... params)
		{
			return downloadBitmap(params);
		}

		@Override
		protected final void onPostExecute(Bitmap bitmap)
		{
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
