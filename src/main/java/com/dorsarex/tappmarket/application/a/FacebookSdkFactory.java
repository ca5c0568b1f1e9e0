package com.dorsarex.tappmarket.application.a;

/**
 * Provider around FacebookModule; each call asks the module again.
 */
public final class FacebookSdkFactory implements a.a.b_2 {
    private final FacebookModule module;

    public FacebookSdkFactory(FacebookModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public static a.a.b_2<com.facebook.f> create(FacebookModule module) {
        return new FacebookSdkFactory(module);
    }

    public com.facebook.f provide() {
        // A null result from the module is rejected here rather than handed to callers.
        return a.a.d.a(module.provideFacebookSdk(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }
}
