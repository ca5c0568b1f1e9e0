package com.dorsarex.tappmarket.application.a;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserStore;

/**
 * Provider for the user store; each call resolves the context and makes a new PreferenceUserStore.
 */
public final class UserStoreFactory implements a.a.b_2 {
    private final AppModule module;

    private final javax.a.a_2<Context> contextProvider;

    public UserStoreFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
        // These asserts apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static a.a.b_2<UserStore> create(AppModule module,
                                            javax.a.a_2<Context> contextProvider) {
        return new UserStoreFactory(module, contextProvider);
    }

    public UserStore provide() {
        // A null store from the module is rejected rather than returned.
        return a.a.d.a(
                module.provideUserStore(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }
}
