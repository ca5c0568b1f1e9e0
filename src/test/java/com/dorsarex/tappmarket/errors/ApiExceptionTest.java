/*
 * Checks how failed API calls surface as ApiException through blocking subscriptions. Real backend
 * refusals give their HTTP kind and a parseable body. A local HttpServer answers sales with a 409
 * that carries a new price; once it is stopped, the same call fails as a network error. Finally,
 * ErrorMessageResolver must map each kind to its generic message string.
 */
package com.dorsarex.tappmarket.errors;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.ApiError;
import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.util.GsonFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Every failed API call reaches its subscriber as an ApiException of the right kind. */
public class ApiExceptionTest extends BackendTest {

    /**
     * Blocks on the observable and returns the ApiException it fails with. Other throwables
     * propagate unchanged, and a call that succeeds ends the test with an AssertionError.
     */
    private static ApiException failure(Observable<?> call) {
        try {
            call.toBlocking().single();
        } catch (ApiException e) {
            return e;
        }
        throw new AssertionError("the call did not fail");
    }

    @Test
    public void backendRefusalsKeepTheirStatusAndBody() {
        // A wrong password is refused as unauthorized. The error body still parses into ApiError,
        // and no token is stored.
        ApiException wrongPassword = failure(app().getAppConfig().signIn("agent", "wrong"));
        assertTrue(wrongPassword.isHttpError());
        assertTrue(wrongPassword.isUnauthorized());
        assertFalse(wrongPassword.isNetworkError() || wrongPassword.isNotFound() || wrongPassword.isConflict());
        assertEquals("wrong username or password", wrongPassword.parseErrorBody(ApiError.class).getError());
        assertEquals(null, app().getTokenStore().getToken());

        // Category 999 is expected to be unknown to the backend, giving a not-found error.
        ApiException missing = failure(app().getTappMarketService().loadProductCategoryById(999));
        assertTrue(missing.isNotFound());
        assertFalse(missing.isUnauthorized() || missing.isBadRequest());
    }

    @Test
    public void priceConflictGivesNewPriceAndNoServerGivesNetworkError() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request under /api/1/sales/ gets a 409 whose error details carry new-price 51000.
        server.createContext("/api/1/sales/", exchange -> {
            byte[] body = "{\"error\":\"price changed\",\"error-details\":{\"new-price\":51000}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The body's byte length is sent as the content length, so the body must be written in
            // full before close.
            exchange.sendResponseHeaders(409, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Built as AppModule builds the app's service, over the app's own HTTP client.
        TappMarketService service = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/1/")
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
                .client(app().getHttpClient())
                .build()
                .create(TappMarketService.class);
        SaleRequest sale = new SaleRequest(101, "6281234567890", null, "device", 50000L, null);

        ApiException conflict = failure(service.sellProduct("s-1", sale));
        assertTrue(conflict.isConflict());
        // getNewPrice reads the new-price field from the 409 body's error details.
        assertEquals(51000, conflict.getNewPrice());

        server.stop(0);
        // With the server stopped, the connection itself fails. The result is a network error with
        // no HTTP status and a new price of 0.
        ApiException offline = failure(service.sellProduct("s-2", sale));
        assertTrue(offline.isNetworkError());
        assertFalse(offline.isHttpError() || offline.isConflict());
        assertEquals(0, offline.getNewPrice());

        Resources resources = app().getContext().getResources();
        // A conflict maps to the generic request-failed message, and a network failure to the
        // network-failed message.
        assertEquals(resources.getString(R.string.generic_error_api_request_failed),
                ErrorMessageResolver.getMessage(resources, conflict));
        assertEquals(resources.getString(R.string.generic_error_network_failed),
                ErrorMessageResolver.getMessage(resources, offline));
    }
}
