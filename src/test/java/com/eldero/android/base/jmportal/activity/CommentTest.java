/*
 * Checks the comment flow. The reader's comment button opens the write screen when
 * ContentService.commentNum is "0" and the list otherwise. Comments posted to PortalStub for a
 * title come back in the list for that title.
 */
package com.eldero.android.base.jmportal.activity;

import static com.eldero.android.base.jmportal.activity.MainsearchContentTest.articles;
import static com.eldero.android.base.jmportal.activity.MainsearchContentTest.open;
import static com.eldero.android.base.jmportal.activity.MainsearchContentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.eldero.android.zjyj.activity.R;
import com.eldero.model.blf.ContentService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStub;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

	@Test
	public void commentButtonChoosesTheScreenByCommentNum() {
		MainsearchContent reader = open(articles(11), 0, 1, "新闻");
		reader.findViewById(R.id.content_comment).performClick();
		Intent intent = shadowOf(reader).getNextStartedActivity();
		assertEquals(ContentCommentary.class.getName(), intent.getComponent().getClassName());
		assertEquals("标题11", intent.getStringExtra("infotitle"));
		// commentNum is static and shared by every test, so it is set back to "0" right after the
		// click, before an assertion could fail and leave it changed.
		ContentService.commentNum = "2";
		reader.findViewById(R.id.content_comment).performClick();
		ContentService.commentNum = "0";
		assertEquals(ContentCommentList.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void commentsAreSentAndListedByTitle() throws Exception {
		HttpServer portal = PortalStub.start(0);
		try {
			// The space and the "&" check that the title survives URL encoding on both the send
			// request and the list request.
			Intent intent = new Intent().putExtra("infotitle", "本市 新闻&发布会");
			for (String text : new String[] { "写得好", "同意 & 支持" }) {
				ContentCommentary commentary = Robolectric.buildActivity(ContentCommentary.class, intent).setup().get();
				((EditText) commentary.findViewById(R.id.comment_text)).setText(text);
				commentary.findViewById(R.id.comment_send).performClick();
				// The screen finishes only when a reply arrives, so this waits for the portal's
				// answer before the next comment is sent.
				waitFor(commentary::isFinishing);
			}
			// No text is set here, so the click must be refused with a toast and send no request.
			ContentCommentary empty = Robolectric.buildActivity(ContentCommentary.class, intent).setup().get();
			empty.findViewById(R.id.comment_send).performClick();
			assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
			assertFalse(empty.isFinishing());

			ListView list = Robolectric.buildActivity(ContentCommentList.class, intent).setup().get().findViewById(R.id.comment_list);
			waitFor(() -> list.getAdapter() != null);
			// Both comments are expected in the order they were sent, each under the fixed author
			// "网友".
			assertEquals(2, list.getAdapter().getCount());
			assertEquals("网友：写得好", list.getAdapter().getItem(0));
			assertEquals("网友：同意 & 支持", list.getAdapter().getItem(1));
		} finally {
			// Stopping the server in finally frees it even when an assertion fails.
			portal.stop(0);
		}
	}
}
