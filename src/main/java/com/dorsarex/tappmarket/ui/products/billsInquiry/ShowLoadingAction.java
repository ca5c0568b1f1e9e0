/*
 * An Rx Action0 that calls InquiryPresenter's package-private showProgress. loadInquiry registers
 * it with doOnSubscribe, so progress shows when the request is subscribed.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {
  private final InquiryPresenter presenter;

  private ShowLoadingAction(InquiryPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call() {
    presenter.showProgress();
  }

  public static Action0 create(InquiryPresenter presenter) {
    return new ShowLoadingAction(presenter);
  }
}
