/*
 * Assembles SupportRepository instances for the dependency graph. create and the constructor store
 * a members injector and six providers. Each get() calls createSupportRepository, which pulls one
 * value from every provider, passes them to the SupportRepository constructor, and then hands the
 * new object to the members injector before returning it. Nothing is cached, so every get() builds
 * and injects a separate repository, and whether repositories share dependencies depends only on
 * the providers.
 */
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
	/**
	 * Applied to each new repository after its constructor returns, filling whatever injected
	 * members SupportRepository declares.
	 */
	private final MembersInjector<SupportRepository> membersInjector;
	private final Provider<Context> context;
	/**
	 * Goes into the repository constructor second, right before observeScheduler, which goes
	 * third.
	 */
	private final Provider<Scheduler> subscribeScheduler;
	private final Provider<Scheduler> observeScheduler;
	/**
	 * Supplies the network service passed to the repository as its fourth argument.
	 */
	private final Provider<TappMarketService> marketServiceProvider;
	private final Provider<SupportIssueStore> supportIssueStoreProvider;
	/**
	 * Resolved last of the six providers, in the same call that builds the repository.
	 */
	private final Provider<EventBus> eventBusProvider;

	/**
	 * Each dependency is held as a provider, so a fresh get() happens on every construction, not
	 * once here.
	 */
	public SupportRepositoryFactory(final MembersInjector<SupportRepository> membersInjector, final Provider<Context> context, final Provider<Scheduler> subscribeScheduler, final Provider<Scheduler> observeScheduler, final Provider<TappMarketService> marketServiceProvider, final Provider<SupportIssueStore> supportIssueStoreProvider, final Provider<EventBus> eventBusProvider) {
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
		assert marketServiceProvider != null;
		this.marketServiceProvider = marketServiceProvider;
		assert supportIssueStoreProvider != null;
		this.supportIssueStoreProvider = supportIssueStoreProvider;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
	}

	/**
	 * Static entry point matching the generated-factory convention; it returns the raw factory
	 * typed as Factory<SupportRepository>.
	 */
	public static Factory<SupportRepository> create(final MembersInjector<SupportRepository> membersInjector, final Provider<Context> context, final Provider<Scheduler> subscribeScheduler, final Provider<Scheduler> observeScheduler, final Provider<TappMarketService> marketServiceProvider, final Provider<SupportIssueStore> supportIssueStoreProvider, final Provider<EventBus> eventBusProvider) {
		// The argument order here matches the constructor's, including the two Scheduler
		// providers.
		return new SupportRepositoryFactory(membersInjector, context, subscribeScheduler, observeScheduler, marketServiceProvider, supportIssueStoreProvider, eventBusProvider);
	}

	/**
	 * Constructor arguments must stay in this order, because SupportRepository takes two Scheduler
	 * values side by side and swapping them would still compile.
	 */
	public SupportRepository createSupportRepository() {
		// Member injection runs after construction, so injected fields are not yet set while the
		// constructor executes.
		return MembersInjectors.injectMembers(membersInjector, new SupportRepository(context.get(), subscribeScheduler.get(), observeScheduler.get(), marketServiceProvider.get(), supportIssueStoreProvider.get(), eventBusProvider.get()));
	}

	/**
	 * The raw Factory returns Object; callers receive a SupportRepository that has already been
	 * member-injected.
	 */
	@Override
	public java.lang.Object get() {
		return createSupportRepository();
	}
}
