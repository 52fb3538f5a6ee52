package com.eldero.android.base.jmportal.adapter;

/**
 * 正文适配器
 */
public class MyContentAdapter {
	/** 正文字号, set by the font size dialog; the normal size until one is chosen. */
	public static String font_size = "17px";
}
