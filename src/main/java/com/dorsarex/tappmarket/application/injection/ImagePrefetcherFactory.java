/*
 * Dagger provider that binds AppModule.provideImagePrefetcher and feeds it the Context from an
 * injected provider each time a prefetcher is requested.
 */
package com.dorsarex.tappmarket.application.injection;

import android.content.Context;

import com.dorsarex.tappmarket.catalog.ImagePrefetcher;

/**
 * Provider for the image prefetcher; every call resolves the context and makes a new
 * PicassoImagePrefetcher.
 */
public final class ImagePrefetcherFactory implements dagger.internal.Factory {
    private final AppModule module;

    /**
     * Resolved in provide rather than stored, so the prefetcher gets whichever Context the
     * provider returns at request time.
     */
    private final javax.inject.Provider<Context> contextProvider;

    public ImagePrefetcherFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        // These asserts apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * Typed entry point; it only forwards to the constructor.
     */
    public static dagger.internal.Factory<ImagePrefetcher> create(AppModule module,
                                                  javax.inject.Provider<Context> contextProvider) {
        return new ImagePrefetcherFactory(module, contextProvider);
    }

    public ImagePrefetcher provide() {
        // A null prefetcher from the module is rejected here.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideImagePrefetcher(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Raw get delegates to provide, so both paths reject a null prefetcher.
        return provide();
    }
}
