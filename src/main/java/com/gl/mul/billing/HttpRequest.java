package com.gl.mul.billing;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Blocking HTTP GET to the billing server. The server part of each URL is replaced by the setting
 * "billing.server" (a system property, by default this machine), so the path and query the caller
 * built go to that server and never to a fixed address.
 */
public class HttpRequest {
	private String url = "";
	private final HashMap<String, String> headers = new HashMap<String, String>();

	public void setURL(String url) {
		this.url = url;
	}

	/** The headers are sent with every later request. */
	public void AddHeader(HashMap<String, String> header) {
		// Later calls overwrite earlier values for the same header name.
		headers.putAll(header);
	}

	/** Returns the body, or "" when the request fails. */
	public String executeGet() {
		try {
			String server = System.getProperty("billing.server", "http://127.0.0.1:8642");
			// Only the scheme and host are swapped, and the path and query are kept. A URL without
			// an http or https scheme is used unchanged.
			HttpURLConnection con = (HttpURLConnection) new URL(url.replaceFirst("^https?://[^/]*", server)).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			for (Map.Entry<String, String> e : headers.entrySet()) {
				con.setRequestProperty(e.getKey(), e.getValue());
			}
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			// Stops at end of stream (-1), and also on a read of 0 bytes.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			con.disconnect();
			return out.toString("UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
