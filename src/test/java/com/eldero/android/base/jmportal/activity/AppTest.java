/*
 * Robolectric checks across the app: the bind screen shows its title, and GetRequestUrl builds
 * URLs that carry the device id, a page size that follows the network type, and percent-encoded
 * form values.
 */
package com.eldero.android.base.jmportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldero.util.network.GetRequestUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void managerBindShowsTheBindAccountLayout() {
		ManagerBind screen = Robolectric.setupActivity(ManagerBind.class);
		ViewGroup content = screen.findViewById(android.R.id.content);
		// The first view in the layout is expected to be the title text.
		assertEquals("绑定帐号", ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void requestUrlsCarryDeviceIdAndPageSizeByNetwork() throws Exception {
		// Robolectric's device has no ANDROID_ID: give it one and start the app again.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		// Restarting matters because Constants.UUID is read only in WeimenHuApp.onCreate; the
		// screen set up afterwards then sees the new id.
		RuntimeEnvironment.getApplication().onCreate();
		ManagerBind screen = Robolectric.setupActivity(ManagerBind.class);
		GetRequestUrl request = GetRequestUrl.getInstance();
		assertTrue(request.getUrlSiteState().endsWith("&uuid=9774d56d682e549c"));

		ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The shadow makes Wi-Fi the active network, which should give 15 rows a page; mobile and
		// no network both give 10.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(request.getUrlInfo("7", "", "").endsWith("&linages=15"));
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(request.getUrlInfo("7", "", "").endsWith("&linages=10"));
		shadowOf(manager).setActiveNetworkInfo(null);
		assertTrue(request.getRevelationListUrl(1, 1).endsWith("&pagesize=10"));

		// The password is expected in the URL as the fixed pwd value shown, not as it was typed.
		assertTrue(request.userLoginUrl("u", "abc").endsWith("&pwd=900150983cd24fb0d6963f7d28e17f72"));
		Bundle bundle = new Bundle();
		bundle.putString("ispublic", "1");
		assertTrue(request.submitFileUrl(bundle).contains("&ispublic=1&"));
		// "&", "#" and a newline in the feedback must come out as %26, %23 and %0A, or they would
		// end the parameter or start a fragment.
		assertTrue(request.responseOpinion("a&b#c\nd", "").endsWith("&feedBack=a%26b%23c%0Ad&contact="));
	}
}
