/*
 * Every screen that extends this class stores itself in the static context when it is created and
 * again when it is resumed, so context always names the screen most recently brought forward.
 */
package com.eldero.android.base.jmportal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * 所有界面的基类
 */
public class BaseActivity extends Activity {
	/** The running screen; GetRequestUrl hands it to NetStateUtil. */
	public static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		context = this;
	}
}
