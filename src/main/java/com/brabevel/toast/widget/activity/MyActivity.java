/*
 * Demo screen that toggles a top-sliding toast on each call to showAndHide, switching the button
 * text between HIDE and SHOW. The toast helper is built once, on the first call, with a 2000
 * duration, a message, an icon, an action label, a click listener and this activity as callback.
 * The isShow flag tracks the state, and onDismiss resets it when the toast closes.
 */
package com.brabevel.toast.widget.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brabevel.toast.widget.R;
import com.brabevel.toast.widget.YYTopSlideToastCallback;
import com.brabevel.toast.widget.YYTopSlideToastHelper;

@SuppressLint("NewApi")
public class MyActivity extends Activity implements YYTopSlideToastCallback{

    private Button btn;
    private TextView result;
    private View customview;
    private Drawable drawable_2;
    YYTopSlideToastHelper helper;
    private boolean isShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        btn = (Button)findViewById(R.id.btn);
        result = (TextView)findViewById(R.id.result);
        drawable_2 = getResources().getDrawable(R.drawable.ic_launcher);

        customview = LayoutInflater.from(this).inflate(R.layout.view,null);
    }

    public void showAndHide(View v){
    	// Fires when the toast's action button is tapped and writes to the result text.
    	View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {//自定义view中按钮的点击事件
				result.setText("点击了撤销！");
			}
		};
    	// The helper is built only once, so the listener and arguments passed on the first call
    	// are the ones kept.
    	if(helper == null){
    		helper = YYTopSlideToastHelper.getToastHelper(MyActivity.this, 2000, "测试测试测试测试", drawable_2, "撤销", listener, MyActivity.this);
    	}

        if(!isShow){
        	helper.show();
        	btn.setText("HIDE");
            isShow = true;
        }else{
        	helper.removeView();
        	btn.setText("SHOW");
            isShow = false;
        }

    }

	@Override
	public void onShow() {//Toast显示时调用的方法
		result.setText("toast is showing!");
	}

	@Override
	public void onDismiss() {//Toast撤销时调用的方法
		// Resets isShow so that after the toast closes by itself, the next press shows it again
		// instead of removing it.
		result.setText("toast dismissed!");
		btn.setText("SHOW");
        isShow = false;

	}

}
