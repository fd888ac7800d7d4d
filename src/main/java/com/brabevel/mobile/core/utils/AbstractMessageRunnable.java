/*
 * Runnable base that keeps one data object, set at construction, for run.
 */
package com.brabevel.mobile.core.utils;

public abstract class AbstractMessageRunnable<T> implements Runnable {
	
    protected final T mData;
	
	public AbstractMessageRunnable(T data) {
		this.mData = data;
	}

	@Override
	public abstract void run();

}
