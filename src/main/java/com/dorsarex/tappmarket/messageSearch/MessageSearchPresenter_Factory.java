/*
 * Builds a MessageSearchPresenter from three injected providers, asking each provider for its
 * dependency inside every get call, so each call constructs a new presenter.
 */
package com.dorsarex.tappmarket.messageSearch;

import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageSearchPresenter_Factory implements Factory<MessageSearchPresenter>
{
  private final Provider<TappMarketService> tappMarketServiceProvider;
  private final Provider<ChatStore> chatStoreProvider;
  private final Provider<SupportIssueStore> supportIssueStoreProvider;

  public MessageSearchPresenter_Factory(Provider<TappMarketService> tappMarketServiceProvider, Provider<ChatStore> chatStoreProvider, Provider<SupportIssueStore> supportIssueStoreProvider)
  {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, when get calls it.
    assert tappMarketServiceProvider != null;
    this.tappMarketServiceProvider = tappMarketServiceProvider;
    assert chatStoreProvider != null;
    this.chatStoreProvider = chatStoreProvider;
    assert supportIssueStoreProvider != null;
    this.supportIssueStoreProvider = supportIssueStoreProvider;
  }

  @Override
  public MessageSearchPresenter get()
  {  
    return new MessageSearchPresenter(tappMarketServiceProvider.get(), chatStoreProvider.get(), supportIssueStoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as the Factory
   * interface.
   */
  public static Factory<MessageSearchPresenter> create(Provider<TappMarketService> tappMarketServiceProvider, Provider<ChatStore> chatStoreProvider, Provider<SupportIssueStore> supportIssueStoreProvider)
  {  
    return new MessageSearchPresenter_Factory(tappMarketServiceProvider, chatStoreProvider, supportIssueStoreProvider);
  }
}
