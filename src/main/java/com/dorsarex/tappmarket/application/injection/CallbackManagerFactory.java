/*
 * Dagger provider that exposes the Facebook SDK CallbackManager from FacebookModule and checks
 * that the module never hands back null.
 */
package com.dorsarex.tappmarket.application.injection;

/**
 * Provider around FacebookModule; each call asks the module again.
 */
public final class CallbackManagerFactory implements dagger.internal.Factory {
    private final FacebookModule module;

    public CallbackManagerFactory(FacebookModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    /**
     * Returns the typed Factory, so injection sites receive a CallbackManager without a cast.
     */
    public static dagger.internal.Factory<com.facebook.CallbackManager> create(FacebookModule module) {
        return new CallbackManagerFactory(module);
    }

    public com.facebook.CallbackManager provide() {
        // A null result from the module is rejected here rather than handed to callers.
        return dagger.internal.Preconditions.checkNotNull(module.provideCallbackManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Raw get delegates to provide, so both paths apply the same null check.
        return provide();
    }
}
