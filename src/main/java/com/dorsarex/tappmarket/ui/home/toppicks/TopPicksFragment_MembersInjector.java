/*
 * Sets a TopPicksFragment's presenter field from the provider it holds. DaggerTopPicksComponent
 * passes in its DoubleCheck-wrapped provider, so every inject through one component sets the same
 * presenter.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopPicksFragment_MembersInjector implements MembersInjector<TopPicksFragment> {
  private final Provider<TopPicksPresenter> presenterProvider;

  public TopPicksFragment_MembersInjector(Provider<TopPicksPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TopPicksFragment instance) {  
    // A null instance fails here with an explicit message instead of failing on the field write
    // below.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TopPicksFragment> create(Provider<TopPicksPresenter> presenterProvider) {  
    return new TopPicksFragment_MembersInjector(presenterProvider);
  }
}
