package com.dorsarex.tappmarket.application.a;

import android.content.SharedPreferences;

import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.database.TappMarketDatabase;

/**
 * Provider for the chat store; the database and preferences are resolved on every call, so each
 * call yields a new DatabaseChatStore.
 */
public final class ChatRepositoryFactory implements a.a.b_2 {
    private final AppModule module;

    private final javax.a.a_2<TappMarketDatabase> dataProvider;

    private final javax.a.a_2<SharedPreferences> preferencesProvider;

    public ChatRepositoryFactory(AppModule module, javax.a.a_2<TappMarketDatabase> dataProvider, javax.a.a_2<SharedPreferences> preferencesProvider) {
        // These asserts apply only when assertions are enabled; otherwise a null provider fails on
        // first provide.
        assert module != null;
        this.module = module;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static a.a.b_2<ChatStore> create(AppModule module,
                                            javax.a.a_2<TappMarketDatabase> dataProvider,
                                            javax.a.a_2<SharedPreferences> preferencesProvider) {
        return new ChatRepositoryFactory(module, dataProvider, preferencesProvider);
    }

    public ChatStore provide() {
        // Both dependencies are fetched before the module runs, and a null store is rejected
        // rather than returned.
        return a.a.d.a(
                module.provideChatRepository(dataProvider.b(), preferencesProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provide();
    }
}
