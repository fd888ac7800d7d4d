/*
 * Demo screen that shows and dismisses two loading dialogs built with different second arguments,
 * and plays the appear and disappear animations of a loading view from the layout. Each handler is
 * public and takes one View, the form that a layout's android:onClick attribute requires.
 */
package com.example.le.loadingdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.example.le.loadingdialog3.R;
import com.brabevel.mobile.core.widget.LeLoadingDialog;
import com.brabevel.mobile.core.widget.LeLoadingView;

public class DemoActivity extends Activity {
	private LeLoadingDialog dialog;
	private LeLoadingDialog dialog2;
	private LeLoadingView leLoadingView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		dialog=new LeLoadingDialog(this,1,48);
		dialog2=new LeLoadingDialog(this,0,48);
		// The cast needs the view with id llv in the main layout to be a LeLoadingView.
		leLoadingView=(LeLoadingView) findViewById(R.id.llv);
	}

	public void open1(View v) {
		dialog.show();
	}
	public void open2(View v) {
		dialog2.show();
	}
	public void close1(View v) {
		dialog.dismiss();
	}
	public void close2(View v) {
		dialog2.dismiss();
	}
	public void open3(View v) {
		leLoadingView.appearAnim();
	}
	public void close3(View v) {
		leLoadingView.disappearAnim(null);
	}

}
