/*
 * Posts one comment on the "infotitle" article: the send listener checks the trimmed text, encodes
 * the title, the text and the fixed author "网友" into the add-comment URL, fetches it with
 * HttpRequest.Task and closes the screen on any reply.
 */
package com.eldero.android.base.jmportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.eldero.android.zjyj.activity.R;
import com.eldero.util.network.GetRequestUrl;
import com.eldero.util.network.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 写评论: sends a comment on the extra "infotitle" to the portal.
 */
public class ContentCommentary extends BaseActivity {
	private EditText commentText;
	private String infotitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_commentary);
		infotitle = getIntent().getStringExtra("infotitle");
		commentText = (EditText) findViewById(R.id.comment_text);
		findViewById(R.id.comment_send).setOnClickListener(sendListener);
	}

	/**
	 * This is a field initializer, so the listener already exists when onCreate attaches it to the
	 * send button.
	 */
	private View.OnClickListener sendListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String contxt = commentText.getText().toString().trim();
			// Text made only of whitespace trims to empty and is refused here, before any request
			// is made; the screen stays open.
			if (contxt.length() == 0) {
				Toast.makeText(ContentCommentary.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			String url;
			try {
				url = GetRequestUrl.getInstance().addCommentaryUrl(URLEncoder.encode(infotitle, "UTF-8"), "",
						URLEncoder.encode(contxt, "UTF-8"), URLEncoder.encode("网友", "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			new HttpRequest.Task() {
				@Override
				protected void onPostExecute(String body) {
					// Only a null body, which HttpRequest.Task returns when the fetch threw,
					// counts as failure; any reply, even an empty one, is reported as success and
					// closes the screen.
					if (body == null) {
						Toast.makeText(ContentCommentary.this, "评论失败", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(ContentCommentary.this, "评论成功", Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			}.execute(url);
		}
	};
}
