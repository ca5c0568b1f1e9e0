/*
 * Dagger factory for a BehaviorSubject of OrderEvent. Each get() calls the OrderModule's
 * provideSubject again and throws a NullPointerException if it returns null, so whether callers
 * share one subject depends on that module method.
 */
package com.dorsarex.tappmarket.ui.products.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.subjects.BehaviorSubject;

public final class RequestMoneyClicks
    implements Factory<BehaviorSubject<OrderEvent>> {
  private final OrderModule module;

  public RequestMoneyClicks(OrderModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<BehaviorSubject<OrderEvent>> create(OrderModule module) {  
    return new RequestMoneyClicks(module);
  }

  @Override
  public BehaviorSubject<OrderEvent> get() {  
    return Preconditions.checkNotNull(
        module.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
