/*
 * Dagger-style factory that builds a login presenter on demand. It holds the module and three
 * providers, and each providePresenter or get call pulls one value from each provider and passes
 * them to LoginModule.createLoginPresenter. Nothing is cached, so every call yields a new
 * presenter.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.facebook.CallbackManager;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModuleFactory 
    implements Factory {
  private final LoginModule module;
  private final Provider<CallbackManager> facebookManagerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<TappMarketService> serviceProvider;
  
  public LoginModuleFactory(
      
      LoginModule module,
      Provider<CallbackManager> facebookManagerProvider, 
      
      Provider<UserRepository> userRepositoryProvider, 
      
      Provider<TappMarketService> serviceProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument
    // shows up later, in providePresenter.
    assert module != null;
    this.module = module;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static entry point that does the same as the constructor, typed as a Factory of
   * LoginPresenter.
   */
  public static Factory<LoginContract.LoginPresenter> create(
      
      LoginModule module, 
      Provider<CallbackManager> facebookManagerProvider, 
      
      Provider<UserRepository> userRepositoryProvider, 
      
      Provider<TappMarketService> serviceProvider) {  
    return new LoginModuleFactory(module, facebookManagerProvider, userRepositoryProvider, serviceProvider);
  }

  public LoginContract.LoginPresenter providePresenter() {    
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.createLoginPresenter(facebookManagerProvider.get(), userRepositoryProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Untyped provider entry point, delegates to providePresenter()
  @Override
  public Object get() {
    return providePresenter();
  }
}
