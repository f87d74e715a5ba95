package com.solsatra.android.GAND.GloftCITY.S480x320;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the maker's online-services client (anonymous accounts, coupons, an HTTP bridge),
 * whose servers can't be had. With no server set it stays offline: Federation_Init does not
 * connect, so the game never sends a coupon, and a bridged request ends in an error. The system
 * property "federation.server" (a URL on this machine, e.g. http://127.0.0.1:20001/) points it at
 * a local server: Init then connects, a coupon is asked as GET {server}iris/coupon?code=..&user=..
 * and a 200 reply (JSON {id,count}) goes to RedeemCode.CheckCodeResult, anything else to
 * RedeemCode.checkCodeFailed; a bridged request is sent to {server}{path and query}.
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

	static void Federation_Reset()
	{
		s_initialized = false;
		RedeemCode.isCanSend = false;
		s_responseReceived = s_error = s_couponPending = false;
		s_response = null;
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

	static void Update()
	{
		Update(true);
	}

	static void SendHTTPRequest(String host, String tag, String pathAndQuery, boolean unused, boolean isShenzhoufu)
	{
		Request(pathAndQuery.startsWith("/") ? pathAndQuery.substring(1) : pathAndQuery);
	}

	static boolean IsResponseReceived(boolean unused)
	{
		return s_responseReceived;
	}

	static boolean CheckError()
	{
		return s_error;
	}

	static String GetHTTPResponse(boolean unused, int unused2)
	{
		return s_response;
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
