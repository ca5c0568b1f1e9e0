/*
 * Creates the presenter from the network service and the Context's locale, so the presenter holds
 * a Locale, not the Context.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import android.content.Context;

import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.LocaleUtils;

class PasswordResetModule {

    PasswordResetContract.Presenter providePresenter(TappMarketService service, Context context) {
        return new PasswordResetPresenter(service, LocaleUtils.getLocale(context));
    }
}
