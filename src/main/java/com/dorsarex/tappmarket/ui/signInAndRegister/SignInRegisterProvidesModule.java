/*
 * Fills a SignInRegisterActivity's injected members. It first passes the tracker provider to the
 * base-activity injector, then sets userFromResult to a sign-in presenter and callbackManager to a
 * Facebook CallbackManager. Each value is obtained from its provider on every injectMembers call.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.facebook.CallbackManager;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

public final class SignInRegisterProvidesModule implements MembersInjector<SignInRegisterActivity> {
  private final javax.inject.Provider<AnalyticsTracker> trackerProvider;

  private final javax.inject.Provider<SignInPresenter.SignInPresenter_View> userFromResultProvider;

  private final javax.inject.Provider<CallbackManager> callbackManagerProvider;

  public SignInRegisterProvidesModule(
      javax.inject.Provider<AnalyticsTracker> trackerProvider,
      javax.inject.Provider<SignInPresenter.SignInPresenter_View> userFromResultProvider,
      javax.inject.Provider<CallbackManager> callbackManagerProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert userFromResultProvider != null;
    this.userFromResultProvider = userFromResultProvider;
    assert callbackManagerProvider != null;
    this.callbackManagerProvider = callbackManagerProvider;
  }

  public static MembersInjector<SignInRegisterActivity> create(
      javax.inject.Provider<AnalyticsTracker> trackerProvider,
      javax.inject.Provider<SignInPresenter.SignInPresenter_View> userFromResultProvider,
      javax.inject.Provider<CallbackManager> callbackManagerProvider) {
    return new SignInRegisterProvidesModule(
        trackerProvider, userFromResultProvider, callbackManagerProvider);
  }

  @Override
  public void injectMembers(SignInRegisterActivity instance) {
    // Rejects null up front, so the failure names the cause instead of coming from the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection through the base-activity injector runs before this activity's own two fields are
    // set.
    BaseActivityMembersInjector.injectSession(instance, trackerProvider);
    instance.userFromResult = userFromResultProvider.get();
    instance.callbackManager = callbackManagerProvider.get();
  }
}
