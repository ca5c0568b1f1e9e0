/*
 * Starts a local JDK HttpServer that records the headers of the last request it gets, then sends
 * one request through the app's HTTP client while signed out, again after signing in and once more
 * after signing out. Each round checks the Authorization header against the token store at that
 * moment, and the first also checks the language and version headers.
 */
package com.dorsarex.tappmarket.network;

import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.util.AppInfoUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The app's HTTP client sends the stored session token, the language and the app version. */
public class SessionHeaderInterceptorTest extends BackendTest {

    @Test
    public void requestsCarryTheSessionOfTheTokenStore() throws Exception {
        AtomicReference<Headers> received = new AtomicReference<>();
        // Port 0 lets the system choose a free port; the chosen one is read back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestHeaders());
            // Status 204 with length -1 sends no body, so execute() returns without waiting for
            // one.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/ping").build();
        try {
            app().getHttpClient().newCall(request).execute().close();
            // With no stored token the client sends no Authorization header at all, not an empty
            // one.
            assertNull(received.get().getFirst("Authorization"));
            // The language header follows the US default in lower case, as en-us.
            assertEquals("en-us", received.get().getFirst("Accept-Language"));
            assertEquals(AppInfoUtils.getVersionCode(app().getContext()),
                    received.get().getFirst("X-TappMarketAndroid-Version"));

            signIn("agent", "agent123");
            String token = app().getTokenStore().getToken();
            assertNotNull(token);
            app().getHttpClient().newCall(request).execute().close();
            // Once signed in, the header is the word Token, a space and the stored token.
            assertEquals("Token " + token, received.get().getFirst("Authorization"));

            // Signing out through the app config removes the token, so the next request has no
            // Authorization header again.
            app().getAppConfig().signOut();
            app().getHttpClient().newCall(request).execute().close();
            assertNull(received.get().getFirst("Authorization"));
        } finally {
            // The server is stopped in finally, so a failed assert still frees its port.
            server.stop(0);
        }
    }
}
