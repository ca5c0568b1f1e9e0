/*
 * Runs a bill inquiry for a product and customer and reports the outcome to a BillInquiryView.
 * Callers set the view, productId and customerId, then call loadInquiry. That asks the service,
 * shows progress once subscribed, and delivers the response on the Android main thread through
 * InquirySubscriber. unsubscribe cancels a pending request.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.BillInquiryResponse;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class InquiryPresenter {
  private TappMarketService service;
  private BillInquiryView view;
  /**
   * Starts as an empty subscription, so calling unsubscribe before any loadInquiry does nothing.
   */
  private Subscription subscription = Subscriptions.empty();
  private long productId;
  private String customerId;

  public InquiryPresenter(TappMarketService service) {
    this.service = service;
  }

  private Observable<BillInquiryResponse> createBillInquiry() {
    // productId and customerId are read when loadInquiry runs; if they were never set, they are 0
    // and null.
    return service.getBillInquiry(productId, customerId);
  }

  public void unsubscribe() {
    if (!subscription.isUnsubscribed()) subscription.unsubscribe();
  }

  public void setProductId(long productId) {
    this.productId = productId;
  }

  public void setView(BillInquiryView view) {
    this.view = view;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void loadInquiry() {
    subscription = createBillInquiry()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(ShowLoadingAction.create(this))
        .subscribe(new InquirySubscriber());
  }

  void showProgress() {
    if (view != null) view.showProgress();
  }

  private final class InquirySubscriber extends Subscriber<BillInquiryResponse> {

    @Override public void onCompleted() {
      // noop
    }

    @Override public void onError(Throwable e) {
      if (view != null) view.showError(e, R.string.bill_payment_error_generic);
    }

    @Override public void onNext(BillInquiryResponse response) {
      // With a null view, for example after setView(null), the response is dropped.
      if (view != null) {
        if (!response.hasError()) {
          view.showConfirmation(response);
        } else {
          // Map the server's error status to a user-facing message
          switch (response.getStatus()) {
            // For example, status "invalid-inquiry" shows bill_payment_error_no_customer with a
            // null throwable, and any unlisted status falls through to the generic message.
            case "bill-not-found":
              view.showError(null, R.string.bill_payment_error_no_bills);
              break;
            case "invalid-inquiry":
              view.showError(null, R.string.bill_payment_error_no_customer);
              break;
            default:
              view.showError(null, R.string.bill_payment_error_generic);
              break;
          }
        }
      }
    }
  }
}
