/*
 * Provides a stream for one product: a product passed to the constructor is emitted as is, and
 * only when none was given is the product fetched by id through TappMarketService.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductLoader {

  private final TappMarketService service;
  private final long productId;
  private final Product product;
  private final PublishSubject<Void> subject;

  public ProductLoader(TappMarketService service, long productId, Product product, PublishSubject<Void> subject) {
    this.service = service;
    this.productId = productId;
    this.product = product;
    this.subject = subject;
  }

  public Observable<Product> load() {
    // A null product means it is not yet known, so each load call then starts a new service
    // request.
    if(product == null) {
      return service.loadProduct(productId);
    } else {
      return Observable.just(product);
    }
  }
}
