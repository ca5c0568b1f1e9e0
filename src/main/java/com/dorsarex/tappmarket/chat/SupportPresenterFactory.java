/*
 * Builds a new SupportChatListPresenter on each get() from a support repository, a support issue
 * store and the event bus, each fetched from its provider at that moment. Nothing is cached, so
 * two calls give two separate presenters even when the providers return the same collaborators.
 */
package com.dorsarex.tappmarket.chat;

import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} implementation.
 *
 */
public final class SupportPresenterFactory implements Factory<SupportChatListPresenter> {
  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<SupportIssueStore> supportIssueStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public SupportPresenterFactory(
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is caught only at
    // its first get().
    assert supportRepositoryProvider != null;
    this.supportRepositoryProvider = supportRepositoryProvider;
    assert supportIssueStoreProvider != null;
    this.supportIssueStoreProvider = supportIssueStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * get only delegates to createPresenter, so both of them return a presenter that is not shared
   * with any other caller.
   */
  @Override
  public SupportChatListPresenter get() {
    SupportChatListPresenter instance = createPresenter();
    return instance;
  }

  public SupportChatListPresenter createPresenter() {
    return new SupportChatListPresenter(
        supportRepositoryProvider.get(), supportIssueStoreProvider.get(), eventBusProvider.get());
  }

  public static Factory<SupportChatListPresenter> create(
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<SupportIssueStore> supportIssueStoreProvider,
      Provider<EventBus> eventBusProvider) {
    return new SupportPresenterFactory(supportRepositoryProvider, supportIssueStoreProvider, eventBusProvider);
  }
}
