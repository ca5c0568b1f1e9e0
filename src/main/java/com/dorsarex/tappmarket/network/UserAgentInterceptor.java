/*
 * Copies the "http.agent" system property, read once into HttpClientFactory.userAgent, into an
 * X-Orig-User-Agent header on every request. The header replaces any earlier value. The private
 * constructor makes the object from getInstance the only instance.
 */
package com.dorsarex.tappmarket.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class UserAgentInterceptor implements Interceptor {
    private final static UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

    private UserAgentInterceptor() {
    }

    public static Interceptor getInstance() {
        return INSTANCE;
    }
    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        String userAgent = HttpClientFactory.userAgent;
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder().header("X-Orig-User-Agent", userAgent);
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
