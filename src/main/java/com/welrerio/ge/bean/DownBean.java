/*
 * Describes one download. The url, title, target path and expected MD5 are fixed at construction
 * and have getters only. The total size, the bytes downloaded and the speed change as the transfer
 * runs.
 */
package com.welrerio.ge.bean;

/**
 * One download: where from, what it is called, where it goes, the MD5 it must have (none when
 * empty), and how far it has come.
 */
public class DownBean {
	private String url;
	private String title;
	private String absolutePath;
	private String absoluteMd5;
	/**
	 * The three progress fields are volatile, so a thread that reads them sees the latest value
	 * written by the transfer thread. Each field is read on its own, though, so two reads may come
	 * from different moments.
	 */
	private volatile long totalSize;
	/**
	 * Bytes received so far, which can be set against totalSize to show progress.
	 */
	private volatile long downSize;
	private volatile double speed;

	public DownBean(String url, String title, String absolutePath, String absoluteMd5) {
		this.url = url;
		this.title = title;
		this.absolutePath = absolutePath;
		this.absoluteMd5 = absoluteMd5;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getAbsolutePath() {
		return absolutePath;
	}

	public String getAbsoluteMd5() {
		return absoluteMd5;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public long getDownSize() {
		return downSize;
	}

	public void setDownSize(long downSize) {
		this.downSize = downSize;
	}

	/**
	 * Bytes per second since the transfer began.
	 */
	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}
}
