package com.dorsarex.tappmarket.application.a;

import android.content.Context;

import com.dorsarex.tappmarket.catalog.ImagePrefetcher;

/**
 * Provider for the image prefetcher; every call resolves the context and makes a new
 * PicassoImagePrefetcher.
 */
public final class NetworkMonitorFactory implements a.a.b_2 {
    private final AppModule module;

    private final javax.a.a_2<Context> contextProvider;

    public NetworkMonitorFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
        // These asserts apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.b_2<ImagePrefetcher> create(AppModule module,
                                                  javax.a.a_2<Context> contextProvider) {
        return new NetworkMonitorFactory(module, contextProvider);
    }

    public ImagePrefetcher provide() {
        // A null prefetcher from the module is rejected here.
        return a.a.d.a(
                module.provideNetworkMonitor(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }
}
