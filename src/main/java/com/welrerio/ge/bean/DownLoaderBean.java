/*
 * Holds the state of one download slot, shared across threads by DownService and Downloader. Every
 * mutable field is volatile, so a flag set on one thread, such as the cancel flag set by
 * DownService.cancel, is seen by the worker thread copying the file.
 */
package com.welrerio.ge.bean;

/**
 * One download slot: the download it runs, how often its request was sent again, and whether it
 * is running or cancelled.
 */
public class DownLoaderBean {
	/**
	 * Numbered from 1 in the order DownService.download creates slots; it labels the slot in log
	 * lines.
	 */
	private final int id;
	private volatile int requestDownNum;
	private volatile boolean cancelDown;
	private volatile boolean running;
	private volatile DownBean downBean;

	public DownLoaderBean(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public int getRequestDownNum() {
		return requestDownNum;
	}

	public void setRequestDownNum(int requestDownNum) {
		this.requestDownNum = requestDownNum;
	}

	public boolean isCancelDown() {
		return cancelDown;
	}

	public void setCancelDown(boolean cancelDown) {
		this.cancelDown = cancelDown;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public DownBean getDownBean() {
		return downBean;
	}

	public void setDownBean(DownBean downBean) {
		this.downBean = downBean;
	}
}
