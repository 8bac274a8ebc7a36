/*
 * Orders files by last-modified time, oldest first, so that ImageCacheCleaner can delete from the
 * front of a sorted array.
 */
package com.rennovio.sdk.ui;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator<File> {
	final ImageCacheCleaner owner;

	FileModifiedComparator(ImageCacheCleaner cleaner) {
		this.owner = cleaner;
	}

	@Override
	public final int compare(File file0, File file1) {
		// Returns 1, 0 or -1 by comparing instead of subtracting, so a large gap between two long
		// timestamps can't overflow an int result.
		return file0.lastModified() > file1.lastModified() ? 1 : file0.lastModified() == file1.lastModified() ? 0 : -1;
	}
}
