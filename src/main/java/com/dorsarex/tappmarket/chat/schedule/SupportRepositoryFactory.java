package com.dorsarex.tappmarket.chat.schedule;

import android.content.Context;

import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Dagger-style factory that builds a SupportRepository from seven providers and then runs member
 * injection on it.
 */
public final class SupportRepositoryFactory implements Factory {
	private final MembersInjector<SupportRepository> membersInjector;
	private final Provider<Context> context;
	private final Provider<Scheduler> subscribeScheduler;
	private final Provider<Scheduler> observeScheduler;
	private final Provider<TappMarketService> marketService;
	private final Provider<SupportIssueStore> chatStore;
	private final Provider<EventBus> eventBus;

	/**
	 * Each dependency is held as a provider, so a fresh get() happens on every construction, not
	 * once here.
	 */
	public SupportRepositoryFactory(final MembersInjector<SupportRepository> membersInjector, final Provider<Context> context, final Provider<Scheduler> subscribeScheduler, final Provider<Scheduler> observeScheduler, final Provider<TappMarketService> marketService, final Provider<SupportIssueStore> chatStore, final Provider<EventBus> eventBus) {
		// These null checks only run when JVM assertions are enabled; otherwise a null provider
		// fails later inside createSupportRepository.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert context != null;
		this.context = context;
		assert subscribeScheduler != null;
		this.subscribeScheduler = subscribeScheduler;
		assert observeScheduler != null;
		this.observeScheduler = observeScheduler;
		assert marketService != null;
		this.marketService = marketService;
		assert chatStore != null;
		this.chatStore = chatStore;
		assert eventBus != null;
		this.eventBus = eventBus;
	}

	/**
	 * Static entry point matching the generated-factory convention; it returns the raw factory
	 * typed as Factory<SupportRepository>.
	 */
	public static Factory<SupportRepository> create(final MembersInjector<SupportRepository> membersInjector, final Provider<Context> context, final Provider<Scheduler> subscribeScheduler, final Provider<Scheduler> observeScheduler, final Provider<TappMarketService> marketService, final Provider<SupportIssueStore> chatStore, final Provider<EventBus> eventBus) {
		return new SupportRepositoryFactory(membersInjector, context, subscribeScheduler, observeScheduler, marketService, chatStore, eventBus);
	}

	/**
	 * Constructor arguments must stay in this order, because SupportRepository takes two Scheduler
	 * values side by side and swapping them would still compile.
	 */
	public SupportRepository createSupportRepository() {
		// Member injection runs after construction, so injected fields are not yet set while the
		// constructor executes.
		return MembersInjectors.injectMembers(membersInjector, new SupportRepository(context.get(), subscribeScheduler.get(), observeScheduler.get(), marketService.get(), chatStore.get(), eventBus.get()));
	}

	@Override
	public java.lang.Object get() {
		return createSupportRepository();
	}
}
