/*
 * Creates a new LoginPresenterImpl from the Facebook CallbackManager, the user repository and the
 * service.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import com.facebook.CallbackManager;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

class LoginModule {

    LoginContract.LoginPresenter createLoginPresenter(CallbackManager callbackManager, UserRepository userRepository, TappMarketService tappMarketService) {
        // The constructor takes the service before the repository, so the arguments are reordered
        // here.
        return new LoginPresenterImpl(callbackManager, tappMarketService, userRepository);
    }
}
