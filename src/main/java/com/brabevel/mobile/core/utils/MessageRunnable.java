/*
 * Runnable base whose carried data is an Android Bundle.
 */
package com.brabevel.mobile.core.utils;

import android.os.Bundle;

public abstract class MessageRunnable extends AbstractMessageRunnable<Bundle> {
	
	public MessageRunnable(Bundle data) {
		super(data);
	}
}
