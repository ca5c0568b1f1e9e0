/*
 * Builds the two presenters for this flow: a SignInRegisterPresenter from an AppConfig and a
 * CountryPresenter from the network service. Each call returns a new instance.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.network.TappMarketService;

class SignInRegisterModule {
    SignInPresenter.SignInPresenter_View providePresenter(AppConfig accountService) {
        return new SignInRegisterPresenter(accountService);
    }

    SignInContract.Presenter provideService(TappMarketService service) {
        return new CountryPresenter(service);
    }
}
