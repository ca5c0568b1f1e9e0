/*
 * Lets the HTTP cache answer while offline. When TappMarketApplication reports no connection, the
 * request is rebuilt with a max-stale of cacheStaleDays() days, so cached responses up to that age
 * are accepted. Connected requests pass through untouched.
 */
package com.dorsarex.tappmarket.network;

import com.dorsarex.tappmarket.application.TappMarketApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class CacheControlInterceptor implements Interceptor {
    private final static CacheControlInterceptor INSTANCE = new CacheControlInterceptor();

    private CacheControlInterceptor() {
    }

    public static Interceptor getInstance() {
        return INSTANCE;
    }
    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!TappMarketApplication.isNetworkConnected()) {
            CacheControl cacheControl = new CacheControl.Builder()
                .maxStale(HttpClientFactory.cacheStaleDays(), TimeUnit.DAYS)
                .build();
            request = request.newBuilder()
                .cacheControl(cacheControl)
                .build();
        }
        return chain.proceed(request);
    }
}
