package com.eldero.model.blf;

/**
 * 正文
 */
public class ContentService {
	/** 评论数，由门户给出；未知时为"0" */
	public static String commentNum = "0";
}
