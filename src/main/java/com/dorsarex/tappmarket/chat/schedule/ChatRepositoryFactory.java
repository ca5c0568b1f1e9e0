package com.dorsarex.tappmarket.chat.schedule;

import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Dagger factory that builds a new ChatRepository on every get() and then runs members injection
 * on it.
 */
public final class ChatRepositoryFactory implements Factory<ChatRepository> {

    private final MembersInjector<ChatRepository> membersInjector;

    private final Provider<TappMarketService> service;

    private final Provider<ChatStore> chatStore;

    private final Provider<EventBus> eventBus;

    private final Provider<Scheduler> ioScheduler;

    private final Provider<Scheduler> mainScheduler;

    /**
     * The io scheduler provider comes before the main one, so callers must pass them
     * in this order.
     */
    public ChatRepositoryFactory(MembersInjector<ChatRepository> membersInjector,
                                 Provider<TappMarketService> service,
                                 Provider<ChatStore> chatStore,
                                 Provider<EventBus> eventBus,
                                 Provider<Scheduler> ioScheduler,
                                 Provider<Scheduler> mainScheduler
    ) {
        // These checks run only when assertions are enabled, so a null provider is not caught
        // otherwise.
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert service != null;
        this.service = service;

        assert chatStore != null;
        this.chatStore = chatStore;

        assert eventBus != null;
        this.eventBus = eventBus;

        assert ioScheduler != null;
        this.ioScheduler = ioScheduler;

        assert mainScheduler != null;
        this.mainScheduler = mainScheduler;
    }

    public static Factory<ChatRepository> create(MembersInjector<ChatRepository> membersInjector,
                                                 Provider<TappMarketService> service,
                                                 Provider<ChatStore> chatStore,
                                                 Provider<EventBus> eventBus,
                                                 Provider<Scheduler> ioScheduler,
                                                 Provider<Scheduler> mainScheduler
    ) {
        return new ChatRepositoryFactory(membersInjector, service, chatStore, eventBus, ioScheduler, mainScheduler);
    }

    @Override
    public ChatRepository get() {
        return newRepository();
    }

    public ChatRepository newRepository() {
        // The providers are resolved on every call, so each repository gets whatever instances
        // they supply at that time.
        return MembersInjectors.injectMembers(membersInjector, new ChatRepository(service.get(), chatStore.get(), eventBus.get(), ioScheduler.get(), mainScheduler.get()));
    }
}
