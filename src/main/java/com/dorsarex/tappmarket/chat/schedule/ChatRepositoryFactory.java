/*
 * Builds ChatRepository instances for dependency injection: each get() reads fresh values from the
 * five providers, constructs a new repository and then runs the members injector on it. Nothing is
 * cached, so two calls give two distinct repositories.
 */
package com.dorsarex.tappmarket.chat.schedule;

import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChatRepositoryFactory implements Factory<ChatRepository> {

    /**
     * Applied after construction to fill any injected members of the new repository.
     */
    private final MembersInjector<ChatRepository> membersInjector;

    private final Provider<TappMarketService> serviceProvider;

    private final Provider<ChatStore> chatStoreProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Scheduler> ioScheduler;

    private final Provider<Scheduler> mainScheduler;

    /**
     * The io scheduler provider comes before the main one, so callers must pass them
     * in this order.
     */
    public ChatRepositoryFactory(MembersInjector<ChatRepository> membersInjector,
                                 Provider<TappMarketService> serviceProvider,
                                 Provider<ChatStore> chatStoreProvider,
                                 Provider<EventBus> eventBusProvider,
                                 Provider<Scheduler> ioScheduler,
                                 Provider<Scheduler> mainScheduler
    ) {
        // These checks run only when Java assertions are enabled; without them a null provider
        // shows up later as a NullPointerException inside newRepository.
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;

        assert chatStoreProvider != null;
        this.chatStoreProvider = chatStoreProvider;

        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;

        assert ioScheduler != null;
        this.ioScheduler = ioScheduler;

        assert mainScheduler != null;
        this.mainScheduler = mainScheduler;
    }

    /**
     * Static entry that forwards to the public constructor and returns the result typed as the
     * Factory interface.
     */
    public static Factory<ChatRepository> create(MembersInjector<ChatRepository> membersInjector,
                                                 Provider<TappMarketService> serviceProvider,
                                                 Provider<ChatStore> chatStoreProvider,
                                                 Provider<EventBus> eventBusProvider,
                                                 Provider<Scheduler> ioScheduler,
                                                 Provider<Scheduler> mainScheduler
    ) {
        return new ChatRepositoryFactory(membersInjector, serviceProvider, chatStoreProvider, eventBusProvider, ioScheduler, mainScheduler);
    }

    @Override
    public ChatRepository get() {
        // Delegates to newRepository, so every injection request yields a new instance.
        return newRepository();
    }

    public ChatRepository newRepository() {
        // Providers are read once per call in argument order; the ioScheduler provider fills
        // ChatRepository's workScheduler parameter and the mainScheduler provider fills
        // sendScheduler.
        return MembersInjectors.injectMembers(membersInjector, new ChatRepository(serviceProvider.get(), chatStoreProvider.get(), eventBusProvider.get(), ioScheduler.get(), mainScheduler.get()));
    }
}
