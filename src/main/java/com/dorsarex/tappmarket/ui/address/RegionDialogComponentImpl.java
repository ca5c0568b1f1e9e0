/*
 * Builds a Dagger component that injects RegionDialogFragment from an application-level
 * AppComponent. The Builder must receive the AppComponent before build is called. initialize then
 * wraps the AppComponent in a Factory that fetches the UserRepository on each get, and hands that
 * provider to RegionDialogFragmentMembersInjector. inject simply delegates to that injector.
 */
package com.dorsarex.tappmarket.ui.address;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegionDialogComponentImpl implements RegionDialogComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<RegionDialogFragment> fragmentInjector;

  private RegionDialogComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captured once from the builder, so later get calls read this field rather than the
          // Builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null repository from AppComponent fails here with a NullPointerException instead
            // of being injected.
            return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fragmentInjector = RegionDialogFragmentMembersInjector.create(userRepositoryProvider);
  }

  @Override
  public void inject(RegionDialogFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setApplicationComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegionDialogComponent build() {
      // Catches build called without setApplicationComponent; the setter itself already rejects a
      // null argument.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RegionDialogComponentImpl(this);
    }
  }
}
