/*
 * Scrolls the doctor detail page back to its top, skipping the call while the scroll view is null.
 */
package com.brabevel.mobile.client.finddoctor;

class ScrollToTopRunnable implements Runnable {

	final DoctorDetailActivity activity;

	ScrollToTopRunnable(DoctorDetailActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		if(activity.scrollView  != null ){
			activity.scrollView.scrollTo(0, 0);
		}
	}

}
