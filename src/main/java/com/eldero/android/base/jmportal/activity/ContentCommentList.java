/*
 * Shows the first page of comments for the title passed as the "infotitle" extra: onCreate builds
 * the list URL, HttpRequest.Task fetches it off the main thread, and onPostExecute turns the JSON
 * array into "user：text" rows for the ListView.
 */
package com.eldero.android.base.jmportal.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.eldero.android.zjyj.activity.R;
import com.eldero.util.network.GetRequestUrl;
import com.eldero.util.network.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 评论列表: the first page of the comments on the extra "infotitle".
 */
public class ContentCommentList extends BaseActivity {
	private ListView commentList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_list);
		commentList = (ListView) findViewById(R.id.comment_list);
		String url;
		try {
			// The title is URL-encoded as UTF-8 so that spaces and "&" in it, as in the test's "本市
			// 新闻&发布会", don't split the query; the page number is always 1.
			url = GetRequestUrl.getInstance().getCommentListUrl(URLEncoder.encode(getIntent().getStringExtra("infotitle"), "UTF-8"), 1);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		new HttpRequest.Task() {
			@Override
			protected void onPostExecute(String body) {
				ArrayList<String> comments = new ArrayList<String>();
				try {
					JSONArray array = new JSONArray(body);
					for (int i = 0; i < array.length(); i++) {
						JSONObject comment = array.getJSONObject(i);
						comments.add(comment.optString("userName") + "：" + comment.optString("contxt"));
					}
				} catch (Exception e) {
					// Rows parsed before the exception stay in the list, and the adapter below is
					// set either way, so a bad body shows this toast together with an empty or
					// partial list.
					Toast.makeText(ContentCommentList.this, "评论加载失败", Toast.LENGTH_SHORT).show();
				}
				commentList.setAdapter(new ArrayAdapter<String>(ContentCommentList.this, android.R.layout.simple_list_item_1, comments));
			}
		}.execute(url);
	}
}
