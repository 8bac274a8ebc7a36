package com.rennovio.sdk.ui;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator {
	final ImageCacheCleaner owner;

	FileModifiedComparator(ImageCacheCleaner cleaner) {
		this.owner = cleaner;
	}

	@Override
	public final int compare(Object obj0, Object obj1) {
		File file0 = (File) obj0;
		File file1 = (File) obj1;
		return file0.lastModified() > file1.lastModified() ? 1 : file0.lastModified() == file1.lastModified() ? 0 : -1;
	}
}
