/*
 * RxJava error callback that writes the throwable's localized message to the Android log at error
 * level under the tag "order"; get returns the single shared instance.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.util.Log;

import rx.functions.Action1;

/**
 * Shared stateless instance that logs errors of the basket reload.
 */
final class ThrowableLogAction implements Action1<Throwable> {
  private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

  private ThrowableLogAction() {
  }

  @Override public void call(Throwable throwable) {
    // String.valueOf avoids passing a null message to the logger.
    Log.e("order", String.valueOf(throwable.getLocalizedMessage()));
  }

  public static Action1<Throwable> get() {
    return INSTANCE;
  }
}
