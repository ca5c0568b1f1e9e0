package com.dorsarex.tappmarket.application.injection;

import com.dorsarex.tappmarket.util.ActivityCallbacks;

/**
 * Provider around ChatModule; nothing is cached, so each call yields a new ActivityCallbacks
 * object.
 */
public final class ChatServiceFactory implements dagger.internal.Factory {
    private final ChatModule module;

    public ChatServiceFactory(ChatModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<ActivityCallbacks> create(ChatModule module) {
        return new ChatServiceFactory(module);
    }

    public ActivityCallbacks provide() {
        // A null from the module is rejected here rather than passed on.
        return dagger.internal.Preconditions.checkNotNull(module.provideChatService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
