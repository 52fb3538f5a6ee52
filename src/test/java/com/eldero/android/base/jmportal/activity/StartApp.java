package com.eldero.android.base.jmportal.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.eldero.model.blf.MainSearchService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import portal.PortalStub;

/**
 * The app's start (not a test: surefire's run leaves it out). It does the search list's part: with
 * the portal stand-in running, it fetches the first result page of -Dkeyword, opens the reader on it,
 * then the account-binding screen, and saves a picture of each in target/start/.
 * mvn -q test -Dtest=StartApp -Dkeyword=新闻
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		String keyword = System.getProperty("keyword", "新闻");
		HttpServer portal = PortalStub.start(0);
		try {
			final boolean[] fetched = { false };
			new MainSearchService().new KeyWord(keyword, 1, new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					fetched[0] = msg.what == 123;
				}
			}).execute();
			MainsearchContentTest.waitFor(() -> fetched[0]);
			System.out.println(MainSearchService.arry.size() + " results for " + keyword);
			save(MainsearchContentTest.open(MainSearchService.arry, 0, 1, keyword), "reader");
			save(Robolectric.buildActivity(ManagerBind.class).setup().visible().get(), "bind");
		} finally {
			portal.stop(0);
		}
	}

	private static void save(Activity screen, String name) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View decor = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File("target/start/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file);
	}
}
