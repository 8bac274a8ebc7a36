/*
 * Background task that trims the image cache folder on external storage. Files older than a week
 * are deleted first. If the remaining files still add up to at least 7 MiB, the oldest share of
 * them is deleted as well.
 */
package com.rennovio.sdk.ui;

import android.os.Environment;
import android.text.format.DateUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

final class ImageCacheCleaner implements Runnable {
	final VTimeSDKManager owner;

	ImageCacheCleaner(VTimeSDKManager manager) {
		this.owner = manager;
	}

	@Override
    public final void run() {
        String path = Environment.getExternalStorageDirectory().getPath() + "/vtime/imgs/";
        File cache = new File(path);
        if (cache.exists()) {
            long total = 0;
            // drop files older than seven days, sum the size of the rest
            for (File file : cache.listFiles()) {
                if (System.currentTimeMillis() - file.lastModified() > DateUtils.WEEK_IN_MILLIS) {
                    file.delete();
                } else {
                	total += file.length();
                }
            }
            
            // Listed again so that the array holds only the files that were kept by the age pass.
            File[] files = cache.listFiles();
            // over the size limit: delete the oldest 40 percent plus one
            if (total >= 7 * 1024 * 1024) {
            	// Example: with 10 remaining files, (int)(4.0 + 1) gives 5 deletions. With 1 file,
            	// (int)1.4 gives 1. So at least one file is always deleted once the size limit is
            	// reached.
            	int removeAmount = (int) (files.length * 0.4 + 1);
                Comparator<File> comparator = new FileModifiedComparator(this);
                // Sorted ascending by lastModified, so index 0 is the oldest file and the loop
                // deletes the oldest ones.
                Arrays.sort(files, comparator);
				for (int i = 0; i < removeAmount; i++) {
					files[i].delete();
				}
			}
        }
    }
}
