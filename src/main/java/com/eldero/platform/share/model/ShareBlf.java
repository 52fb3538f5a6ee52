/*
 * Builds a text/plain ACTION_SEND from a ShareEntity, with the title as subject and the text as
 * body, and starts it wrapped in a chooser titled "分享".
 */
package com.eldero.platform.share.model;

import android.content.Context;
import android.content.Intent;

/**
 * 分享: offers the share to the apps that can share text, through the system's share chooser.
 */
public class ShareBlf {
	private Context context;

	private ShareBlf(Context context) {
		this.context = context;
	}

	public static ShareBlf getInstance(Context context) {
		// Each call makes a new instance around the given context; nothing is cached.
		return new ShareBlf(context);
	}

	public void showShare(ShareEntity shareEntity) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getShareTitle());
		send.putExtra(Intent.EXTRA_TEXT, shareEntity.getShareText());
		context.startActivity(Intent.createChooser(send, "分享"));
	}
}
