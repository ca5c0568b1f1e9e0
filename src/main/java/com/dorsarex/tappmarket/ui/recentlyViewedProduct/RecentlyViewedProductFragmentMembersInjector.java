package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedProductFragmentMembersInjector
        implements MembersInjector<RecentlyViewedProductFragment> {
  private final Provider<RecentlyViewedProductLoader> provider;

  public RecentlyViewedProductFragmentMembersInjector(
          Provider<RecentlyViewedProductLoader> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RecentlyViewedProductFragment> create(
          Provider<RecentlyViewedProductLoader> provider) {
    return new RecentlyViewedProductFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(RecentlyViewedProductFragment instance) {
    // Null is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The loader is the only injected member. It is taken from the provider on every inject.
    instance.loader = provider.get();
  }
}
