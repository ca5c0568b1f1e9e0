/*
 * Dagger members injector for the prepaid confirmation dialog: it sets the dialog's infoSource
 * field from the PaymentInfoSource provider.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepaidPaymentConfirmationDialogFragment_MembersInjector implements MembersInjector<PrepaidPaymentConfirmationDialogFragment> {
  private final Provider<PaymentInfoSource> paymentProvider;

  public PrepaidPaymentConfirmationDialogFragment_MembersInjector(Provider<PaymentInfoSource> paymentProvider) {
    assert paymentProvider != null;
    this.paymentProvider = paymentProvider;
  }

  public static MembersInjector<PrepaidPaymentConfirmationDialogFragment> create(Provider<PaymentInfoSource> paymentProvider) {
    return new PrepaidPaymentConfirmationDialogFragment_MembersInjector(paymentProvider);
  }

  @Override
  public void injectMembers(PrepaidPaymentConfirmationDialogFragment instance) {
    // Null targets are rejected outright. Each injection asks the provider again, so a repeated
    // injection replaces infoSource with whatever the provider returns then.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.infoSource = paymentProvider.get();
  }
}
