/*
 * Injects RegionDialogFragment's userManager field from a UserRepository provider. The component
 * creates this injector through create and calls injectMembers on each fragment it injects.
 */
package com.dorsarex.tappmarket.ui.address;

import com.dorsarex.tappmarket.application.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionDialogFragmentMembersInjector
    implements MembersInjector<RegionDialogFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RegionDialogFragmentMembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<RegionDialogFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RegionDialogFragmentMembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(RegionDialogFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pulls a repository from the provider on every injection.
    instance.userManager = userRepositoryProvider.get();
  }

  
}
