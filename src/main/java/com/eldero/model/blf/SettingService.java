/*
 * Shows the font size picker and keeps the choice in the "weimenhu" preferences as font_pos;
 * turning a position into a pixel size is left to the listener.
 */
package com.eldero.model.blf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 设置
 */
public class SettingService {
	/** 字号，按位置：0 超大 22px，1 大 19px，2 中 17px，3 小 15px */
	private static final String[] FONT_SIZES = { "超大", "大", "中", "小" };

	/**
	 * 字体大小对话框: the stored font_pos is checked; a tap stores its position as font_pos and is
	 * handed to listener.
	 */
	public void showFontSizeDialog(Context context, final DialogInterface.OnClickListener listener) {
		final SharedPreferences settings = context.getSharedPreferences("weimenhu", Context.MODE_PRIVATE);
		new AlertDialog.Builder(context)
				.setTitle("字体大小")
				.setSingleChoiceItems(FONT_SIZES, settings.getInt("font_pos", 2), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// commit writes synchronously, so the listener already sees the new
						// font_pos; picking 0 stores 0, which the test expects to show as 22px.
						settings.edit().putInt("font_pos", which).commit();
						listener.onClick(dialog, which);
						dialog.dismiss();
					}
				})
				.show();
	}
}
