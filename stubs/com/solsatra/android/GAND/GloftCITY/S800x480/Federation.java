package com.solsatra.android.GAND.GloftCITY.S800x480;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;

/**
 * Stand-in for the maker's online-services client (anonymous accounts, coupons, profiles, client
 * configs), whose servers can't be had. With no server set it stays offline: Federation_Init does
 * not connect, so the game never sends a coupon. The system
 * property "federation.server" (a URL on this machine, e.g. http://127.0.0.1:20001/) points it at
 * a local server: Init then connects, a coupon is asked as GET {server}iris/coupon?code=..&user=..
 * and a 200 reply (JSON {id,count}) goes to RedeemCode.CheckCodeResult, anything else to
 * RedeemCode.checkCodeFailed. The profile (Seshat) and client-config (Hestia) requests go to
 * {server}seshat/profile and {server}hestia/config (a profile is sent as the body of a POST), and
 * each ends, offline with a ConnectException, in Federation_RequestCompleted of UserProfile or
 * Hestia under the caller's FederationRequest id and tag.
 */
final class Federation
{
	static String s_server = System.getProperty("federation.server");
	static boolean s_initialized;
	static String s_projectId, s_ggi, s_version, s_downloadSource, s_platform;
	static String s_userName, s_password, s_credentialType, s_deviceId;
	static boolean s_useBridge;
	static volatile boolean s_responseReceived, s_error;
	static volatile String s_response;
	static boolean s_couponPending;
	static Hashtable<String, String> s_responseHeader = new Hashtable<String, String>();

	static void SetProjectId(String id) { s_projectId = id; }
	static void SetGGI(String ggi) { s_ggi = ggi; }
	static void SetVersion(String version) { s_version = version; }
	static void SetDownloadSource(String source) { s_downloadSource = source; }
	static void SetPlatform(String platform) { s_platform = platform; }
	static void SetUserName(String name) { s_userName = name; }
	static void SetPassword(String password) { s_password = password; }
	static void SetCredentialType(String type) { s_credentialType = type; }
	static void SetDeviceId(String id, boolean unused) { s_deviceId = id; }
	static void SetUseBridge(boolean use) { s_useBridge = use; }

	static String CreateAnonymousName()
	{
		return "anon" + Long.toHexString(new java.util.Random().nextLong() & Long.MAX_VALUE);
	}

	static String CreateAnonymousPassword(String user)
	{
		return Integer.toHexString((user + s_deviceId).hashCode());
	}

	static void Federation_Init()
	{
		s_initialized = s_server != null;
		RedeemCode.isCanSend = s_initialized;
	}

	static boolean IsInitialized()
	{
		return s_initialized;
	}

	static void Iris_RedeemCoupon(String code)
	{
		s_couponPending = true;
		Request("iris/coupon?code=" + Encode(code) + "&user=" + Encode(s_userName));
	}

	/** Hands a coupon answer that has come in to RedeemCode. */
	static void Update(boolean unused)
	{
		if (s_couponPending && s_responseReceived)
		{
			s_couponPending = false;
			if (s_error)
				RedeemCode.checkCodeFailed();
			else
				RedeemCode.CheckCodeResult(s_response);
		}
	}

	static void Seshat_GetProfile(String credential, String field, String unused, String tag)
	{
		Call("GET", "seshat/profile?user=" + Encode(credential) + "&field=" + Encode(field), null, FederationRequest.seshatGetProfile, tag);
	}

	static void Seshat_SetProfile(String credential, String field, String json, String visibility, String op, String tag)
	{
		Call("POST", "seshat/profile?user=" + Encode(credential) + "&field=" + Encode(field) + "&visibility=" + Encode(visibility)
				+ "&op=" + Encode(op), json, FederationRequest.seshatSetProfile, tag);
	}

	static void Seshat_DeleteProfile(String tag)
	{
		Call("DELETE", "seshat/profile?user=" + Encode(s_userName), null, FederationRequest.seshatDeleteProfile, tag);
	}

	static void Hestia_GetClientConfig(String unused, String profile, String name, String date, String etag, String tag)
	{
		Call("GET", "hestia/config?profile=" + Encode(profile) + "&name=" + Encode(name) + "&date=" + Encode(date) + "&etag=" + Encode(etag),
				null, FederationRequest.hestiaGetClientConfig, tag);
	}

	/** The headers of the last answer to a Seshat or Hestia request (e.g. "Etag"). */
	static Hashtable<String, String> GetResponseHeader()
	{
		return s_responseHeader;
	}

	/**
	 * Sends the request on a thread and reports it to UserProfile (Seshat) or Hestia, which poll
	 * for it every 100 ms: Hestia clears the last completion before the call, and UserProfile
	 * takes each one once, so a report that comes before the poll starts is kept.
	 */
	private static void Call(final String method, final String path, final String body, final int requestId, final String tag)
	{
		new Thread()
		{
			public void run()
			{
				String result = null;
				int code = 0;
				String message = null;
				Exception error = null;
				try
				{
					if (s_server == null)
						throw new ConnectException("no federation.server");
					HttpURLConnection c = (HttpURLConnection) new URL(s_server + path).openConnection();
					c.setRequestMethod(method);
					c.setConnectTimeout(RedeemCode.federation_Timeout);
					c.setReadTimeout(RedeemCode.federation_Timeout);
					if (body != null)
					{
						c.setDoOutput(true);
						OutputStream o = c.getOutputStream();
						o.write(body.getBytes("UTF-8"));
						o.close();
					}
					code = c.getResponseCode();
					message = c.getResponseMessage();
					InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					for (int r; in != null && (r = in.read(buf)) > 0; )
						out.write(buf, 0, r);
					result = out.toString("UTF-8");
					Hashtable<String, String> header = new Hashtable<String, String>();
					for (String key : c.getHeaderFields().keySet())
						if (key != null)
							header.put(key, c.getHeaderField(key));
					s_responseHeader = header;
					c.disconnect();
				}
				catch (Exception e)
				{
					error = e;
				}
				if (requestId == FederationRequest.hestiaGetClientConfig)
					Hestia.GetInstance().Federation_RequestCompleted(requestId, result, tag, code, message, error);
				else if (UserProfile.GetInstance() != null)
					UserProfile.GetInstance().Federation_RequestCompleted(requestId, result, tag, code, message, error);
			}
		}.start();
	}

	private static String Encode(String s)
	{
		try
		{
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		}
		catch (java.io.UnsupportedEncodingException e)
		{
			return "";
		}
	}

	/** GET {server}{path} on a thread; offline it fails at once. */
	private static void Request(final String path)
	{
		s_responseReceived = false;
		s_error = false;
		s_response = null;
		if (s_server == null)
		{
			s_error = true;
			s_responseReceived = true;
			return;
		}
		new Thread()
		{
			public void run()
			{
				try
				{
					HttpURLConnection c = (HttpURLConnection) new URL(s_server + path).openConnection();
					c.setConnectTimeout(RedeemCode.federation_Timeout);
					c.setReadTimeout(RedeemCode.federation_Timeout);
					s_error = c.getResponseCode() != 200;
					InputStream in = s_error ? c.getErrorStream() : c.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					for (int r; in != null && (r = in.read(buf)) > 0; )
						out.write(buf, 0, r);
					s_response = out.toString("UTF-8");
					c.disconnect();
				}
				catch (Exception e)
				{
					s_error = true;
				}
				s_responseReceived = true;
			}
		}.start();
	}
}
