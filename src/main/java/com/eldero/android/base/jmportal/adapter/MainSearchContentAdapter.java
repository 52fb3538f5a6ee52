/*
 * Gives the ViewPager one JavaScript-enabled WebView per search result, each loading the article
 * body URL for its id at the screen width in pixels. When a page finishes loading it gets the
 * current font size, sets its flag in load and, only if it is the page being shown, hides the
 * shared spinner views. The position tag lets other code find a page with findViewWithTag.
 */
package com.eldero.android.base.jmportal.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldero.android.base.jmportal.activity.method.WebViewInterfaceMethods;
import com.eldero.model.entity.SearchEntity;
import com.eldero.util.network.GetRequestUrl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索结果正文: one WebView page an article, tagged with its position.
 */
public class MainSearchContentAdapter extends PagerAdapter {
	private ArrayList<SearchEntity> infolist;
	private ViewPager viewPager;
	private Context context;
	private HashMap<String, View> hashmap;
	private ArrayList<Boolean> load;
	private View.OnTouchListener touchListener;

	/**
	 * @param hashmap "progress" and "relativeback", hidden once the shown page has loaded
	 * @param load one flag an article, set once its page has loaded
	 * @param touchListener the pages' touch listener; null takes the context's own, where it is one
	 */
	public MainSearchContentAdapter(ArrayList<SearchEntity> infolist, ViewPager viewPager, Context context,
			WebViewInterfaceMethods webInterfaceMethods, HashMap<String, View> hashmap, ArrayList<Boolean> load,
			View.OnTouchListener touchListener) {
		this.infolist = infolist;
		this.viewPager = viewPager;
		this.context = context;
		this.hashmap = hashmap;
		this.load = load;
		// The context is used only when it implements View.OnTouchListener; otherwise the pages
		// get a null listener.
		if (touchListener == null && context instanceof View.OnTouchListener) {
			touchListener = (View.OnTouchListener) context;
		}
		this.touchListener = touchListener;
	}

	@Override
	public int getCount() {
		return infolist.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		WebView webView = new WebView(context);
		webView.setTag(position);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setOnTouchListener(touchListener);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Pages that finish after a font change pick up the new
				// MyContentAdapter.font_size, for example '22px' after the largest size is chosen.
				view.evaluateJavascript("document.body.style.fontSize='" + MyContentAdapter.font_size + "'", null);
				// load must hold at least getCount() flags, because this call sets the flag by
				// position.
				load.set(position, true);
				// The ViewPager also builds and loads neighbouring pages ahead of time, and this
				// check keeps them from hiding the spinner. In the test, page 0 finishing while
				// item 1 is shown leaves the spinner visible.
				if (viewPager.getCurrentItem() == position) {
					hashmap.get("progress").setVisibility(View.GONE);
					hashmap.get("relativeback").setVisibility(View.GONE);
				}
			}
		});
		int width = context.getResources().getDisplayMetrics().widthPixels;
		webView.loadUrl(GetRequestUrl.getInstance().getUrlContent(String.valueOf(infolist.get(position).getId()), width));
		container.addView(webView);
		return webView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// instantiateItem returns the WebView itself, so the key object is the view to remove and
		// isViewFromObject is a plain identity test.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
