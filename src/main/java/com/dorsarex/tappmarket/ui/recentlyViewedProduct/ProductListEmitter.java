/*
 * Pushes each loaded product list into the loader's products subject; the loader subscribes this
 * action to the service call, and the fragment receives the lists by subscribing to that subject.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import com.dorsarex.tappmarket.models.products.CombinedProduct;

import java.util.List;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class ProductListEmitter implements Action1<List<CombinedProduct>> {
  private final PublishSubject<List<CombinedProduct>> subject;

  private ProductListEmitter(PublishSubject<List<CombinedProduct>> subject) {
    this.subject = subject;
  }

  public static Action1<List<CombinedProduct>> create(PublishSubject<List<CombinedProduct>> subject) {
    return new ProductListEmitter(subject);
  }

  @Override
  public void call(List<CombinedProduct> argument) {
    subject.onNext(argument);
  }
}
