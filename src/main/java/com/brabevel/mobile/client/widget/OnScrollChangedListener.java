package com.brabevel.mobile.client.widget;

/**
 * 功能：滚动容器的滚动状态监听器。
 */
public interface OnScrollChangedListener{
	/**
	 * 滚动view
	 */
	public void onScrollChanged(int l, int t, int oldl, int oldt);

	/**
	 * 滚动到底部要处理的方法
	 * 
	 */
	abstract void onScrollBottom();

	/**
	 * 滚动到顶部要处理的方法
	 * 
	 */
	abstract void onScrollTop();
}
