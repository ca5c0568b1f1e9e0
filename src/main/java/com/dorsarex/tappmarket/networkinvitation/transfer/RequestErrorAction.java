/*
 * Adapts the presenter to RxJava's one-argument callback so that a subscription's error lands in
 * onRequestError. The constructor is private, so create is the only way to build one, and each
 * call returns a new instance.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import rx.functions.Action1;

/**
 * onError handler for requestMoney. It forwards the error to presenter.onRequestError().
 */
final class RequestErrorAction implements Action1<Throwable> {
  private final NetworkTransferPresenter presenter;

  private RequestErrorAction(NetworkTransferPresenter p) {
    presenter = p;
  }

  public static Action1<Throwable> create(NetworkTransferPresenter p) {
    return new RequestErrorAction(p);
  }

  @Override
  public void call(Throwable throwable) {
    presenter.onRequestError(throwable);
  }
}
