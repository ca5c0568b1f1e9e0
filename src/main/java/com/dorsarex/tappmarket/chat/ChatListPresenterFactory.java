/*
 * Supplies ChatListPresenter instances to the dependency graph. The static create wraps three
 * providers. get() and createPresenter each pull one value from every provider and pass them to
 * the presenter constructor. No instance is cached here, so whether presenters share their
 * dependencies depends only on the providers.
 */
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
    /**
     * Held as providers rather than values, so nothing is resolved until createPresenter runs.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<ChatStore> chatStoreProvider;

    public ChatListPresenterFactory(Provider<EventBus> eventBusProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider)
    {
        // Asserts only fire when the JVM runs with assertions enabled; otherwise a null provider
        // surfaces later as a NullPointerException in createPresenter.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
        assert chatStoreProvider != null;
        this.chatStoreProvider = chatStoreProvider;
    }

    /**
     * Same as calling the constructor; it returns the raw factory typed as the generic
     * Factory<ChatListPresenter> that callers expect.
     */
    public static Factory<ChatListPresenter> create(Provider<EventBus> eventBusProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ChatStore> chatStoreProvider)
    {
        return new ChatListPresenterFactory(eventBusProvider, chatRepositoryProvider, chatStoreProvider);
    }

    public ChatListPresenter createPresenter()
    {
        // Argument order must match the ChatListPresenter constructor: event bus, chat repository,
        // then chat store.
        return new ChatListPresenter(eventBusProvider.get(), chatRepositoryProvider.get(), chatStoreProvider.get());
    }

    /**
     * The raw Factory returns Object, so callers cast the result to ChatListPresenter.
     */
    @Override
    public Object get()
    {
        return createPresenter();
    }
}
