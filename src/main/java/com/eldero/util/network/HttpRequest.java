/*
 * Task runs get on a background thread and turns any IOException into a null body. get opens the
 * connection, requires HTTP 200 and reads the whole response as UTF-8 text.
 */
package com.eldero.util.network;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * GET on the portal's URLs, which carry their values as typed: the URL is percent-encoded first,
 * as Android's own stack does.
 */
public class HttpRequest {

	/** Fetches its URL off the main thread and hands the body, or null when that failed, to onPostExecute. */
	public abstract static class Task extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... url) {
			try {
				return HttpRequest.get(url[0]);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	public static String get(String url) throws IOException {
		HttpURLConnection connection;
		try {
			// toASCIIString percent-encodes non-ASCII characters, such as Chinese keywords, as
			// UTF-8; a string the URI parser rejects becomes an IOException.
			connection = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		// Ten seconds each to connect and to read; a timeout is an IOException, which Task turns
		// into null.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			// Any status other than 200 throws, so callers never receive the body of an error
			// page.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			// The body is decoded as UTF-8 whatever charset the response declares.
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
