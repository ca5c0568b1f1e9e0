/*
 * Dagger MembersInjector that fills three fields of a MainUserProfileFragment from providers held
 * since construction: the login presenter, the user repository and the TappMarketService. The
 * fragment itself is not created here; it must already exist and be handed to injectMembers.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainUserProfileFragmentMembersInjector
        implements MembersInjector<MainUserProfileFragment> {
    private final Provider<LoginContract.LoginPresenter> profilePresenterProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<TappMarketService> serviceProvider;

    public MainUserProfileFragmentMembersInjector(
            Provider<LoginContract.LoginPresenter> profilePresenterProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<TappMarketService> serviceProvider) {
        // These asserts only run when JVM assertions are enabled, so otherwise a null provider is
        // stored and fails later at injection.
        assert profilePresenterProvider != null;
        this.profilePresenterProvider = profilePresenterProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(MainUserProfileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() anew, so whether instances are fresh or shared is decided by
        // the providers; the fields are assigned directly, so they cannot be private.
        instance.loginPresenter = profilePresenterProvider.get();
        instance.userRepository = userRepositoryProvider.get();
        instance.tappMarketService = serviceProvider.get();
    }

    public static MembersInjector<MainUserProfileFragment> create(
            Provider<LoginContract.LoginPresenter> profilePresenterProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<TappMarketService> serviceProvider) {
        return new MainUserProfileFragmentMembersInjector(
                profilePresenterProvider, userRepositoryProvider, serviceProvider);
    }
}
