/*
 * AsyncTask adapter that runs a BaseHttpRequest's resolveHull on a background thread, then passes
 * the resulting hull to dispatchResult on the main thread.
 */
package com.brabevel.mobile.callback;

import android.os.AsyncTask;

import com.brabevel.mobile.http.bean.YYDataHull;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class HttpRequestTask extends AsyncTask<YYBaseParameter, Void, YYDataHull> {

	final BaseHttpRequest request;

	public HttpRequestTask(BaseHttpRequest request) {
		super();
		this.request = request;
	}

	protected YYDataHull doRequest(YYBaseParameter... params) {
		// Only the first parameter is used.
		return request.resolveHull(params[0]);
	}

	protected void onResult(YYDataHull hull) {
		// The AsyncTask base handler runs first, then the request's callback dispatch.
		super.onPostExecute(hull);
		request.dispatchResult(hull);
	}

	@Override
	protected YYDataHull doInBackground(YYBaseParameter... params) {
		return doRequest(params);
	}

	@Override
	protected void onPostExecute(YYDataHull hull) {
		onResult(hull);
	}

}
