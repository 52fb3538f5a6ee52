package com.eldero.util;

/**
 * Values that the app sets when it starts (WeimenHuApp).
 */
public class Constants {
	/** 设备号 */
	public static String UUID = "";
	/** 正文文件目录 */
	public static String SYSTEM_ARTICLEPATH = "";
}
