/*
 * Dagger provider for ChatStore, which needs both the app database and SharedPreferences. provide
 * pulls each one from its provider and passes them to AppModule.provideChatStore, database first.
 * Nothing is stored between calls apart from the module and the two providers.
 */
package com.dorsarex.tappmarket.application.injection;

import android.content.SharedPreferences;

import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.database.TappMarketDatabase;

/**
 * Provider for the chat store; the database and preferences are resolved on every call, so each
 * call yields a new DatabaseChatStore.
 */
public final class ChatStoreFactory implements dagger.internal.Factory {
    private final AppModule module;

    /**
     * Its get runs on every provide call, so whether the same database comes back each time is up
     * to this provider.
     */
    private final javax.inject.Provider<TappMarketDatabase> databaseProvider;

    /**
     * Like the database provider, it is queried on each provide, so any change in what it returns
     * is picked up by the next store.
     */
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public ChatStoreFactory(AppModule module, javax.inject.Provider<TappMarketDatabase> databaseProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
        // These asserts apply only when assertions are enabled; otherwise a null provider fails on
        // first provide.
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Typed entry point that forwards all three arguments unchanged to the constructor.
     */
    public static dagger.internal.Factory<ChatStore> create(AppModule module,
                                            javax.inject.Provider<TappMarketDatabase> databaseProvider,
                                            javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new ChatStoreFactory(module, databaseProvider, preferencesProvider);
    }

    public ChatStore provide() {
        // Both dependencies are fetched before the module runs, and a null store is rejected
        // rather than returned.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideChatStore(databaseProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Raw get returns through provide, so the raw Factory contract keeps the same null check.
        return provide();
    }
}
