package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

/**
 * Stand-in for the maker's coupon server (Iris), which can't be had; it runs on this machine:
 *
 *     java stubs/com/solsatra/android/GAND/GloftCITY/S480x320/CouponServer.java [port]
 *
 * (port 20001 if none), and the game reaches it with -Dfederation.server=http://127.0.0.1:port/.
 * GET /iris/coupon?code=C answers a code on its list with 200 and {"id":..,"count":..}, where ids
 * 10000..10005 are the game's cash packs 0..5 and 10006 gives count cash; any other code, or none,
 * gets 404.
 */
public final class CouponServer
{
	/** code, id, count */
	static final String[][] CODES = { { "CITY20", "10000", "0" }, { "CITY110", "10002", "0" }, { "CITY50", "10006", "50" } };

	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/iris/coupon", ex -> {
			String query = ex.getRequestURI().getRawQuery();
			String code = "";
			for (String pair : (query == null ? "" : query).split("&"))
				if (pair.startsWith("code="))
					code = URLDecoder.decode(pair.substring(5), "UTF-8");
			String body = "{\"error\":\"unknown code\"}";
			int status = 404;
			for (String[] c : CODES)
				if (c[0].equals(code))
				{
					body = "{\"id\":" + c[1] + ",\"count\":" + c[2] + "}";
					status = 200;
				}
			byte[] bytes = body.getBytes("UTF-8");
			ex.sendResponseHeaders(status, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 20001);
		System.out.println("coupon server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
}
