/*
 * Result handler for the deprecated hospital-list request; its callback ignores the response
 * entirely.
 */
package com.brabevel.mobile.client.basedatas.citydatas.loader;

import com.brabevel.mobile.callback.ResultCallback;

final class HospitalCallback implements ResultCallback {
    @Override
    public void callback(int position, String isCache, String response, Object tag) {
    }
}
