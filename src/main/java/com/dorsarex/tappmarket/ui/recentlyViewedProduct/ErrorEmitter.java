/*
 * Forwards each error it receives into the loader's error subject, so a failed request reaches
 * subscribers as an ordinary onNext item and the subject is never terminated.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class ErrorEmitter implements Action1<Throwable> {
  private final PublishSubject<Throwable> subject;

  private ErrorEmitter(PublishSubject<Throwable> subject) {
    this.subject = subject;
  }

  public static Action1<Throwable> create(PublishSubject<Throwable> subject) {
    return new ErrorEmitter(subject);
  }

  @Override
  public void call(Throwable throwable) {
    subject.onNext(throwable);
  }
}
