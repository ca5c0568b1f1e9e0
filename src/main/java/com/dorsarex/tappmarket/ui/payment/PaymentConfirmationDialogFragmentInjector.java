/*
 * Dagger members injector for PaymentConfirmationDialogFragment. It holds a PaymentInfoSource
 * provider, and on each injectMembers call it rejects a null fragment and then stores a value from
 * the provider in the fragment's public infoSource field.
 */
package com.dorsarex.tappmarket.ui.payment;

public final class PaymentConfirmationDialogFragmentInjector implements dagger.MembersInjector<PaymentConfirmationDialogFragment> {
  private final javax.inject.Provider<PaymentInfoSource> paymentInfoSourceProvider;

  public PaymentConfirmationDialogFragmentInjector(javax.inject.Provider<PaymentInfoSource> paymentInfoSourceProvider) {
    assert paymentInfoSourceProvider != null;
    this.paymentInfoSourceProvider = paymentInfoSourceProvider;
  }

  public static dagger.MembersInjector<PaymentConfirmationDialogFragment> create(javax.inject.Provider<PaymentInfoSource> paymentInfoSourceProvider) {
    return new PaymentConfirmationDialogFragmentInjector(paymentInfoSourceProvider);
  }

  @Override
  public void injectMembers(PaymentConfirmationDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so the provider's scoping decides whether fragments share
    // a source.
    instance.infoSource = paymentInfoSourceProvider.get();
  }
}
