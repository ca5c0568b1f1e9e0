/*
 * Injects the single presenter field of a SupportChatListFragment from a SupportChatListPresenter
 * provider held since construction. Each injectMembers call asks that provider for a value again.
 */
package com.dorsarex.tappmarket.chat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportChatListFragment_MembersInjector implements MembersInjector<SupportChatListFragment> {
  private final Provider<SupportChatListPresenter> presenterProvider;

  public SupportChatListFragment_MembersInjector(
      Provider<SupportChatListPresenter> presenterProvider) { 
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportChatListFragment> create(
      Provider<SupportChatListPresenter> presenterProvider) { 
    return new SupportChatListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupportChatListFragment instance) {
    // Null targets are rejected with an explicit exception before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
