/*
 * Dagger members injector that fills a ShoppingBasketFragment's basket, user repository, data
 * loader, order presenter and tracker fields from five providers held since construction. Callers
 * obtain it through create, then call injectMembers once the fragment exists. Each call asks every
 * provider for a value at that moment.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.products.order.OrderStatusPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShoppingBasketFragment_MembersInjector implements MembersInjector<ShoppingBasketFragment> {
  private final Provider<ShoppingBasket> shoppingBasketProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ShoppingBasketDataLoader> dataLoaderProvider;
  private final Provider<OrderStatusPresenter> orderProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public ShoppingBasketFragment_MembersInjector(Provider<ShoppingBasket> shoppingBasketProvider, Provider<UserRepository> userRepositoryProvider, Provider<ShoppingBasketDataLoader> dataLoaderProvider, Provider<OrderStatusPresenter> orderProvider, Provider<AnalyticsTracker> analyticsProvider) {
      // These asserts reject null providers only when Java assertions are enabled; otherwise a
      // null provider is stored and fails later, when injectMembers calls get on it.
      assert shoppingBasketProvider != null;
      this.shoppingBasketProvider = shoppingBasketProvider;

      assert userRepositoryProvider != null;
      this.userRepositoryProvider = userRepositoryProvider;

      assert dataLoaderProvider != null;
      this.dataLoaderProvider = dataLoaderProvider;

      assert orderProvider != null;
      this.orderProvider = orderProvider;

      assert analyticsProvider != null;
      this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ShoppingBasketFragment> create(Provider<ShoppingBasket> shoppingBasketProvider, Provider<UserRepository> userRepositoryProvider, Provider<ShoppingBasketDataLoader> dataLoaderProvider, Provider<OrderStatusPresenter> orderProvider, Provider<AnalyticsTracker> analyticsProvider) {
      return new ShoppingBasketFragment_MembersInjector(shoppingBasketProvider, userRepositoryProvider, dataLoaderProvider, orderProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ShoppingBasketFragment instance) {
      // A null fragment is refused up front with an explicit message instead of failing on the
      // first field write.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }

      // Fields are set in order from the matching providers; note that the orderProvider value
      // lands in presenter and the analyticsProvider value in tracker.
      instance.shoppingBasket = shoppingBasketProvider.get();
      instance.userRepository = userRepositoryProvider.get();
      instance.dataLoader = dataLoaderProvider.get();
      instance.presenter = orderProvider.get();
      instance.tracker = analyticsProvider.get();
  }
}
