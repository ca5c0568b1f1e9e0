/*
 * Turns each ShippingFeeRequest into the Observable returned by service.getShippingInfo, as an
 * RxJava Func1 suited to flatMap. The service is fixed at create, and nothing else is kept, so
 * calls with different requests do not affect one another.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.ShippingFeeRequest;
import com.dorsarex.tappmarket.models.products.ShippingFeeResponse;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Observable;
import rx.functions.Func1;

/**
 * Sends each fee request to the backend and emits its shipping info.
 */
final class ShippingInfoFunc implements Func1<ShippingFeeRequest, Observable<ShippingFeeResponse>> {
  private final TappMarketService service;

  private ShippingInfoFunc(TappMarketService service) {
    this.service = service;
  }

  @Override public Observable<ShippingFeeResponse> call(ShippingFeeRequest request) {
    return service.getShippingInfo(request);
  }

  public static Func1<ShippingFeeRequest, Observable<ShippingFeeResponse>> create(TappMarketService service) {
    return new ShippingInfoFunc(service);
  }
}
