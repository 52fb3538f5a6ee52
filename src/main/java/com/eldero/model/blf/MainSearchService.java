/*
 * Runs a keyword search off the main thread. KeyWord fetches one result page as JSON and builds
 * SearchEntity items; then, on the main thread, it replaces the static arry and sends the given
 * handler message 123. KeyWord is an inner class, so it is created through an instance, as in new
 * MainSearchService().new KeyWord(...).
 */
package com.eldero.model.blf;

import android.os.AsyncTask;
import android.os.Handler;

import com.eldero.model.entity.SearchEntity;
import com.eldero.util.network.GetRequestUrl;
import com.eldero.util.network.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 关键字搜索
 */
public class MainSearchService {
	/** The last result page fetched; empty, never null, when a fetch fails or finds nothing. */
	public static ArrayList<SearchEntity> arry = new ArrayList<SearchEntity>();

	/**
	 * Fetches result page nowpage of keyword from the portal into arry, then sends message 123.
	 */
	public class KeyWord extends AsyncTask<Void, Void, ArrayList<SearchEntity>> {
		private String keyword;
		private int nowpage;
		private Handler handler;

		public KeyWord(String keyword, int nowpage, Handler handler) {
			this.keyword = keyword;
			this.nowpage = nowpage;
			this.handler = handler;
		}

		@Override
		protected ArrayList<SearchEntity> doInBackground(Void... params) {
			ArrayList<SearchEntity> list = new ArrayList<SearchEntity>();
			try {
				JSONArray array = new JSONArray(HttpRequest.get(GetRequestUrl.getInstance().getUrlSearch(keyword, nowpage)));
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					SearchEntity entity = new SearchEntity();
					// The id is read with getInt, so a result without a numeric id throws; the
					// other fields become "" when they are missing.
					entity.setId(item.getInt("id"));
					entity.setTitle(item.optString("title"));
					entity.setDescription(item.optString("description"));
					entity.setPubDate(item.optString("pubDate"));
					entity.setLink(item.optString("link"));
					list.add(entity);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Clearing drops any results parsed before the failure, so arry ends up either a
				// full page or empty.
				list.clear();
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<SearchEntity> result) {
			arry = result;
			// arry is replaced before the message is sent, so the handler reads the new page.
			handler.sendEmptyMessage(123);
		}
	}
}
