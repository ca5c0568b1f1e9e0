/*
 * Rebuilds each request passing through the OkHttp chain. The token is fetched from the TokenStore
 * on every call, so a token saved or cleared later applies to the next request without rebuilding
 * the client. With no token, any Authorization header already on the request is left as it was.
 */
package com.dorsarex.tappmarket.network;

import com.dorsarex.tappmarket.application.TokenStore;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds language, session token and app version headers to every request.
 *
 * @see HttpClientFactory#createHttpClient
 */
public class SessionHeaderInterceptor implements Interceptor {

  private final TokenStore session;
  private final String appVersion;

  public SessionHeaderInterceptor(TokenStore session, String appVersion) {
    this.session = session;
    this.appVersion = appVersion;
  }

  /*
   * Language tag in language-country form, taken from the default locale.
   */
  private static String localeTag() {
    Locale localeLocale = Locale.getDefault();
    // The locale is read on each request: en_US gives "en-us", and a locale with no country gives
    // "en-".
    return localeLocale.getLanguage() + "-" + localeLocale.getCountry().toLowerCase(Locale.getDefault());
  }

  private void addAcceptLanguage(Request.Builder requestBuilder) {
    requestBuilder.header("Accept-Language", localeTag()).build();
  }

  private void addAuthorization(Request.Builder requestBuilder, String authToken) {
    // header() replaces any Authorization value already on the request, so token "abc" yields
    // "Token abc".
    requestBuilder.header("Authorization", "Token " + authToken);
  }

  private void addSessionToken(Request.Builder requestBuilder) {
    final String authToken = session.getToken();
    if (authToken != null) {
      addAuthorization(requestBuilder, authToken);
    }
  }

  private void addAppVersionHeader(Request.Builder requestBuilder) {
    requestBuilder.header("X-TappMarketAndroid-Version", appVersion);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder requestBuilder = chain.request()
        .newBuilder();
    addAcceptLanguage(requestBuilder);
    addSessionToken(requestBuilder);
    addAppVersionHeader(requestBuilder);
    Request request = requestBuilder.build();
    return chain.proceed(request);
  }
}
