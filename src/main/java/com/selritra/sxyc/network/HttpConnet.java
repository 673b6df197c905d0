/*
 * Makes GET requests and reads whole responses. doGet encodes the parameters, opens the connection
 * and passes its stream to readAll, which AsyncImageUtil also uses for image bytes.
 */
package com.selritra.sxyc.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpConnet {

	/**
	 * GETs url with params as its query string and returns the body as UTF-8 text. Any answer
	 * but 200 is an IOException.
	 */
	public static String doGet(String url, Map<String, String> params)
			throws IOException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// The first pair gets "?" and later ones "&", in the map's iteration order. For
			// example, {a=1, b=x y} gives ?a=1&b=x+y, and an empty map leaves url as it is.
			query.append(query.length() == 0 ? "?" : "&")
					.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url + query)
				.openConnection();
		conn.setConnectTimeout(10000);
		// Ten seconds each; running out throws SocketTimeoutException, which is an IOException.
		conn.setReadTimeout(10000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			return new String(readAll(conn.getInputStream()), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	public static byte[] readAll(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// read returns -1 at the end of the stream and may fill less than the buffer, so only len
		// bytes are written each time.
		while ((len = is.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		// Closes the caller's stream once it has been read to the end.
		is.close();
		return out.toByteArray();
	}
}
