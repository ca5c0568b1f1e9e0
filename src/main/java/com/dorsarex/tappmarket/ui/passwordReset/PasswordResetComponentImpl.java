/*
 * Builds the dependency graph for the password reset screen from an application-level
 * AppComponent. The Builder must receive an AppComponent before build(), and it creates a default
 * PasswordResetModule when none is set. initialize wires two factories that read the service and
 * Context from the AppComponent. It wraps the presenter factory in DoubleCheck and hands it to the
 * members injector that inject() runs on the fragment.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import android.content.Context;

import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasswordResetComponentImpl implements PasswordResetComponent {
  private Provider<TappMarketService> tappMarketServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<PasswordResetContract.Presenter> providePresenterProvider;

  private MembersInjector<PasswordResetFragment> passwordResetFragmentMembersInjector;

  private PasswordResetComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again and throws on a null result, because the component
    // method is not marked nullable.
    this.tappMarketServiceProvider =
        new Factory<TappMarketService>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public TappMarketService get() {
            return Preconditions.checkNotNull(appComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first presenter built, so repeated injections through this component
    // share one presenter; the service and Context are read only on that first call.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PasswordResetModule_ProvidePresenterFactory.create(
                builder.passwordResetModule, tappMarketServiceProvider, contextProvider));

    this.passwordResetFragmentMembersInjector =
        PasswordResetFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PasswordResetFragment fragment) {
    passwordResetFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PasswordResetModule passwordResetModule;

    private AppComponent applicationComponent;

    private Builder() {}

    public PasswordResetComponent build() {
      // The module has a no-argument constructor, so it can be defaulted; the AppComponent has no
      // default, and leaving it unset fails here.
      if (passwordResetModule == null) {
        this.passwordResetModule = new PasswordResetModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PasswordResetComponentImpl(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
