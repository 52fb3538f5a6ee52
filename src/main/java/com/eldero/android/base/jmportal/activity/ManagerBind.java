/*
 * Shows the account binding layout; it only sets the content view and adds no further behaviour.
 */
package com.eldero.android.base.jmportal.activity;

import android.os.Bundle;

import com.eldero.platform.android.R;

/**
 * 绑定帐号
 */
public class ManagerBind extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_account);
	}
}
