/*
 * Opens the picture under a tap on the ViewPager's current article page in the system viewer. The
 * page is found by the position tag that MainSearchContentAdapter sets, and the WebView's own
 * hit-test result decides whether the tap landed on a picture.
 */
package com.eldero.android.base.jmportal.activity.method;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

/**
 * What a tap on the pager's current article page does.
 */
public class WebViewInterfaceMethods {
	private Context context;
	private ViewPager viewPager;

	/**
	 * @param from the screen that calls, as its class name
	 */
	public WebViewInterfaceMethods(Context context, ViewPager viewPager, String from) {
		this.context = context;
		this.viewPager = viewPager;
	}

	/**
	 * A single tap at (x, y) on the current page: a tap on a picture opens it in the system's viewer;
	 * elsewhere it does nothing.
	 */
	public void Callfunction(float x, float y) {
		// Pages are tagged with their Integer position, so the current item's number finds the
		// shown WebView; a page the pager hasn't built yet gives null.
		WebView page = (WebView) viewPager.findViewWithTag(viewPager.getCurrentItem());
		if (page == null) {
			return;
		}
		WebView.HitTestResult hit = page.getHitTestResult();
		if (hit != null && (hit.getType() == WebView.HitTestResult.IMAGE_TYPE
				|| hit.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(hit.getExtra()), "image/*");
			context.startActivity(intent);
		}
	}
}
