/*
 * Drives the MainsearchContent reader through Robolectric. Helpers build SearchEntity lists, open
 * the reader with the extras the search list sends, reach pages by their position tag, act out a
 * finished page load and poll for background work. The tests cover the spinner, font size,
 * returned results, edge swipes, picture taps, fetching the next result page, favourites, sharing
 * and the original link.
 */
package com.eldero.android.base.jmportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.eldero.android.base.jmportal.adapter.MyContentAdapter;
import com.eldero.android.zjyj.activity.R;
import com.eldero.model.blf.MainSearchService;
import com.eldero.model.entity.SearchEntity;
import com.eldero.util.network.GetRequestUrl;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

import portal.PortalStub;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainsearchContentTest {

	/**
	 * Titles and descriptions are "标题" and "摘要" followed by the id, so article 12 reads "标题12" and
	 * "摘要12" in the share and comment checks.
	 */
	static SearchEntity article(int id, String link) {
		SearchEntity entity = new SearchEntity();
		entity.setId(id);
		entity.setTitle("标题" + id);
		entity.setDescription("摘要" + id);
		entity.setLink(link);
		return entity;
	}

	static ArrayList<SearchEntity> articles(int... ids) {
		ArrayList<SearchEntity> list = new ArrayList<SearchEntity>();
		for (int id : ids) {
			list.add(article(id, "http://portal.example/art/" + id + ".html"));
		}
		return list;
	}

	/** Opens the reader as the search list does. */
	static MainsearchContent open(ArrayList<SearchEntity> infolist, int positon, int count, String keyword) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainsearchContent.class);
		intent.putExtra("infolist", infolist);
		// The keys are used exactly as written, "positon" included; the first test checks that the
		// reader opens on that position.
		intent.putExtra("positon", positon);
		intent.putExtra("count", count);
		intent.putExtra("keyword", keyword);
		return Robolectric.buildActivity(MainsearchContent.class, intent).setup().visible().get();
	}

	static ViewPager pager(Activity reader) {
		return reader.findViewById(R.id.viewpager);
	}

	static WebView page(Activity reader, int position) {
		// Pages carry their Integer position as their tag, so this finds only pages the pager has
		// built; any other position gives null.
		return (WebView) pager(reader).findViewWithTag(position);
	}

	static boolean spinnerShown(Activity reader) {
		return reader.findViewById(R.id.content_proRelLayout).getVisibility() == View.VISIBLE;
	}

	static void loaded(WebView page) {
		// Robolectric's WebView loads nothing, so this calls the page's own WebViewClient with its
		// last URL to act out a finished load, which runs the adapter's onPageFinished.
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls up to 500 times at 20 ms each, about 10 seconds, and idles the main looper every
		// round so AsyncTask results posted there are delivered; the final assert fails the test
		// if the condition never held.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void readerOpensOnPositonAndHidesSpinnerOnceThatPageLoaded() {
		MainsearchContent reader = open(articles(11, 12, 13), 1, 1, "新闻");
		assertEquals(1, pager(reader).getCurrentItem());
		String url = shadowOf(page(reader, 1)).getLastLoadedUrl();
		assertTrue(url, url.contains("obt_art_body.jsp") && url.contains("&titleId=12&"));
		assertTrue(spinnerShown(reader));
		// Page 0 finishing while item 1 is shown must leave the spinner visible, since only the
		// current page hides it.
		loaded(page(reader, 0));
		assertTrue(spinnerShown(reader));
		loaded(page(reader, 1));
		assertFalse(spinnerShown(reader));
	}

	@Test
	public void fontSizeRebuildsPagesAndKeepsTheArticle() {
		MainsearchContent reader = open(articles(11, 12, 13, 14), 0, 1, "新闻");
		pager(reader).setCurrentItem(2);
		reader.findViewById(R.id.font_set).performClick();
		// Item 0 is the largest size. The choice must be stored as font_pos 0, keep item 2 on
		// screen and reach the rebuilt pages as '22px'.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager(reader).getCurrentItem());
		assertEquals(0, reader.getSharedPreferences("weimenhu", Context.MODE_PRIVATE).getInt("font_pos", -1));
		loaded(page(reader, 2));
		assertTrue(shadowOf(page(reader, 2)).getLastEvaluatedJavascript().contains("'22px'"));
		// font_size is static, so it is reset to the normal size for later tests.
		MyContentAdapter.font_size = "17px";
	}

	@Test
	public void backButtonAndKeyReturnListAndCount() {
		ArrayList<SearchEntity> list = articles(11, 12);
		MainsearchContent reader = open(list, 0, 3, "新闻");
		reader.findViewById(R.id.content_back).performClick();
		Intent result = shadowOf(reader).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
		assertEquals("readok", result.getStringExtra("result"));
		// The result is expected to carry back the count as given, 3, and the full list.
		assertEquals(3, result.getIntExtra("count", 0));
		assertEquals(2, ((ArrayList<?>) result.getSerializableExtra("infolist")).size());
		assertTrue(reader.isFinishing());

		reader = open(list, 0, 3, "新闻");
		// The back key must set the same "readok" result and finish the screen, and onKeyDown
		// returns false.
		assertFalse(reader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("readok", shadowOf(reader).getResultIntent().getStringExtra("result"));
		assertTrue(reader.isFinishing());
	}

	@Test
	public void swipingBeforeTheFirstArticleSaysSo() {
		ViewPager pager = pager(open(articles(11, 12), 0, 1, "新闻"));
		pager.beginFakeDrag();
		// Dragging 200 pixels to the right on the first page pulls towards a page before it, and
		// there is none.
		pager.fakeDragBy(200);
		pager.endFakeDrag();
		assertEquals("第一页", ShadowToast.getTextOfLatestToast());

		pager = pager(open(articles(11), 0, 1, "新闻"));
		pager.beginFakeDrag();
		pager.fakeDragBy(200);
		pager.endFakeDrag();
		// With a single article the reader shows this message instead of the first-page one.
		assertEquals("只有一篇文章", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapOnAPictureOpensIt() {
		MainsearchContent reader = open(articles(11, 12), 1, 1, "新闻");
		WebView page = page(reader, 1);
		// The default hit-test result is not a picture, so the first tap must start nothing.
		tap(page);
		assertNull(shadowOf(reader).getNextStartedActivity());

		shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://portal.example/img/1.jpg"));
		tap(page);
		Intent viewer = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("http://portal.example/img/1.jpg", viewer.getDataString());
		assertEquals("image/*", viewer.getType());
	}

	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// A down event and an up event 50 ms later at the same point (10, 20) make a single tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 20, 0));
	}

	static int collectIcon(Activity reader) {
		// The resource the drawable was created from tells the pressed icon from the plain one.
		return shadowOf(((ImageView) reader.findViewById(R.id.content_collect)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void lastArticleFetchesTheNextResultPageFromThePortal() throws Exception {
		HttpServer portal = PortalStub.start(0);
		try {
			// Page 1 is fetched with the real search task, and its ten results become the starting
			// list.
			new MainSearchService().new KeyWord("新闻", 1, new Handler(Looper.getMainLooper())).execute();
			waitFor(() -> MainSearchService.arry.size() == 10);
			MainsearchContent reader = open(MainSearchService.arry, 0, 1, "新闻");
			// Reaching item 9, the last of the ten, is expected to show the spinner and fetch page
			// 2, whose three results bring the count to 13.
			pager(reader).setCurrentItem(9);
			assertTrue(spinnerShown(reader));
			waitFor(() -> pager(reader).getAdapter().getCount() == 13);
			assertFalse(spinnerShown(reader));
			// The first appended article must already have a page, so the next swipe lands on
			// content.
			assertNotNull("the next article is ready to swipe into", page(reader, 10));
			pager(reader).setCurrentItem(12);
			assertEquals(12, pager(reader).getCurrentItem());
			// Item 12 is the 13th result, and its body URL carries id 113.
			assertTrue(shadowOf(page(reader, 12)).getLastLoadedUrl().contains("&titleId=113&"));

			// Page 3 has nothing: nothing is appended and the spinner clears.
			waitFor(() -> !spinnerShown(reader));
			assertEquals(13, pager(reader).getAdapter().getCount());
			reader.findViewById(R.id.content_back).performClick();
			// count started at 1, and the reader returns 3 after asking for pages 2 and 3.
			assertEquals(3, shadowOf(reader).getResultIntent().getIntExtra("count", 0));
		} finally {
			portal.stop(0);
		}
	}

	@Test
	public void collectStoresAndRemovesTheShownArticle() {
		MainsearchContent reader = open(articles(11, 12), 0, 1, "新闻");
		reader.findViewById(R.id.content_collect).performClick();
		// Idling the main looper runs anything the click posted before the toast is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.article_collect_press, collectIcon(reader));
		pager(reader).setCurrentItem(1);
		// The icon follows the shown article, and article 12 was never collected.
		assertEquals(R.drawable.article_collect, collectIcon(reader));

		reader = open(articles(11, 12), 0, 1, "新闻");
		// A new reader still shows article 11 as collected, so the favourite is kept in the
		// database and not in the screen.
		assertEquals(R.drawable.article_collect_press, collectIcon(reader));
		reader.findViewById(R.id.content_collect).performClick();
		assertEquals("删除收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.article_collect, collectIcon(reader));
		// The removal persists as well: a fresh reader shows the plain icon.
		assertEquals(R.drawable.article_collect, collectIcon(open(articles(11, 12), 0, 1, "新闻")));
	}

	@Test
	public void shareOffersTitleAndTextOnceWithin800ms() {
		MainsearchContent reader = open(articles(11, 12), 1, 1, "新闻");
		reader.findViewById(R.id.content_share).performClick();
		// The second click comes well within 800 ms, so only one chooser may start.
		reader.findViewById(R.id.content_share).performClick();
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("标题12", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("摘要12" + GetRequestUrl.getInstance().getWeixinUrl("12", "0"), send.getStringExtra(Intent.EXTRA_TEXT));
		// Nothing else was started, which confirms the second click was ignored.
		assertNull(shadowOf(reader).getNextStartedActivity());
	}

	@Test
	public void originalOpensTheLinkUnlessEmpty() {
		MainsearchContent reader = open(articles(11), 0, 1, "新闻");
		reader.findViewById(R.id.content_oritext).performClick();
		Intent browser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://portal.example/art/11.html", browser.getDataString());

		ArrayList<SearchEntity> noLink = new ArrayList<SearchEntity>();
		noLink.add(article(12, ""));
		reader = open(noLink, 0, 1, "新闻");
		reader.findViewById(R.id.content_oritext).performClick();
		assertNull(shadowOf(reader).getNextStartedActivity());
	}
}
