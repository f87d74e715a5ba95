package com.gl.mul.billing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's billing server that BillingURL and GLAlipay name, for runs and tests.
 * It answers every request as for an account that has paid for nothing and unlocked nothing:
 * "FAIL" (no order, no charge, no unlock). start() serves it on this machine and points the
 * setting billing.server (read by HttpRequest) at it.
 */
public final class BillingServerStandIn {
    /** Paths requested so far. */
    public static final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        // There is one server per process, and repeat calls reuse it.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> {
                paths.add(ex.getRequestURI().getPath());
                byte[] body = "FAIL".getBytes("UTF-8");
                // Status 200 with body "FAIL" means the request itself succeeds but the answer is
                // a refusal.
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            server.start();
        }
        // The property is set on every call, so it points at the running server even if it was
        // changed in between.
        System.setProperty("billing.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }
}
