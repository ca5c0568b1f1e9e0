package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.events.EventBus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ChatListPresenter from three providers; each get() call resolves the providers again,
 * so every call yields a new presenter.
 */
public final class ChatListPresenterFactory implements Factory
{
    private final Provider<EventBus> sessionProvider;
    private final Provider<ChatRepository> chatApiProvider;
    private final Provider<ChatStore> chatStoreProvider;

    public ChatListPresenterFactory(Provider<EventBus> sessionProvider, Provider<ChatRepository> chatApiProvider, Provider<ChatStore> chatStoreProvider)
    {
        // Asserts only fire when the JVM runs with assertions enabled; otherwise a null provider
        // surfaces later as a NullPointerException in createPresenter.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert chatApiProvider != null;
        this.chatApiProvider = chatApiProvider;
        assert chatStoreProvider != null;
        this.chatStoreProvider = chatStoreProvider;
    }

    public static Factory<ChatListPresenter> create(Provider<EventBus> sessionProvider, Provider<ChatRepository> chatApiProvider, Provider<ChatStore> chatStoreProvider)
    {
        return new ChatListPresenterFactory(sessionProvider, chatApiProvider, chatStoreProvider);
    }

    public ChatListPresenter createPresenter()
    {
        // Argument order must match the ChatListPresenter constructor: event bus, chat repository,
        // then chat store.
        return new ChatListPresenter(sessionProvider.get(), chatApiProvider.get(), chatStoreProvider.get());
    }

    @Override
    public Object get()
    {
        return createPresenter();
    }
}
