/*
 * Builds the prepaid screen's presenter from a context, a user repository and the network service,
 * keeping no state of its own.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.content.Context;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

class PrepaidProductModule {

  /**
   * Each call returns a new presenter instance.
   */
  PrepaidContract.Presenter providePresenter(Context context,
                                             UserRepository session,
                                             TappMarketService service) {
    return new PrepaidProductPresenter(context, session, service);
  }

}
