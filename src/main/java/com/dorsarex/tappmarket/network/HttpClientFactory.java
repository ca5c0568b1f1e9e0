/*
 * Builds the app's OkHttpClient with certificate pinning for one host pattern, a 10 MiB disk cache
 * under the app cache directory, 30-second timeouts and a fixed chain of interceptors. The session
 * header interceptor is added only when setSession and setAuthToken both got non-null values
 * before createHttpClient. Setter calls made later leave an already built client unchanged.
 */
package com.dorsarex.tappmarket.network;

import android.content.Context;

import com.dorsarex.tappmarket.BuildConfig;
import com.dorsarex.tappmarket.application.TokenStore;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {
  private String authToken;
  private TokenStore session;

  /**
   * This is read once when the class loads, and System.getProperty returns null if "http.agent" is
   * unset.
   */
  final static String userAgent = System.getProperty("http.agent");

  public static int cacheStaleDays() {
    return 14;
  }

  public OkHttpClient createHttpClient(Context applicationContext) {
    final OkHttpClient.Builder newBuilder = new OkHttpClient.Builder();
    CertificatePinner certificatePinner = new CertificatePinner.Builder()
        .add("*.storefront.example", "sha1/nldMrqobFLJjiJwG/7jlJK9L/fM=")
        .add("*.storefront.example", "sha1/UbxPdxcIz+UJ3enqpVSOkcBneFM=")
        .build();
    newBuilder.certificatePinner(certificatePinner);
    // Interceptors run in the order added, so the logger sees the request before the cache-control
    // and session headers are applied.
    newBuilder
        .addInterceptor(UserAgentInterceptor.getInstance())
        .addInterceptor(new HttpLoggingInterceptor().setLevel(BuildConfig.LOG_LEVEL))
        .addInterceptor(CacheControlInterceptor.getInstance())
        .cache(new Cache(new File(applicationContext.getCacheDir(), "cache"), 10L * 1024 * 1024));

    if (session != null && this.authToken != null) {
      newBuilder.addInterceptor(new SessionHeaderInterceptor(session, authToken));
    }

    newBuilder
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS);
    return newBuilder.build();
  }

  public void setSession(TokenStore session) {
    this.session = session;
  }

  public void setAuthToken(String authToken) {
    this.authToken = authToken;
  }
}
