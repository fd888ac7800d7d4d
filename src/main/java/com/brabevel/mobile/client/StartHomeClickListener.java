/*
 * Handles a tap on the first-run guide's start button: it launches HomePageActivity and finishes
 * the guide activity, which removes the guide from the back stack.
 */
package com.brabevel.mobile.client;

import android.content.Intent;
import android.view.View;

import com.brabevel.mobile.client.homepage.HomePageActivity;

class StartHomeClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HomePageActivity.class));
        activity.finish();
    }

    final FirstStartActivity activity;

    StartHomeClickListener(FirstStartActivity firststartactivity) {
        super();
        activity = firststartactivity;
    }
}
