/*
 * Runs once when the process starts, before any screen. It stores the application context for
 * classes such as CollectionService and fills Constants.UUID and Constants.SYSTEM_ARTICLEPATH.
 */
package com.eldero.android.base.jmportal.activity;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.eldero.util.Constants;

import java.io.File;

/**
 * The application: keeps its context and sets the device's id and the article folder at start.
 */
public class WeimenHuApp extends Application {
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		Constants.UUID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// This only builds the path; the "article" folder itself is not created here.
		Constants.SYSTEM_ARTICLEPATH = new File(getFilesDir(), "article").getPath();
	}
}
