/*
 * Fills the billInfoSource field of NoInquiryConfirmationDialogFragment from a provider of
 * BillPaymentInfoSource, asking the provider again on every injection.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.ui.payment.BillPaymentInfoSource;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmationDialogMembersInjector
    implements MembersInjector<NoInquiryConfirmationDialogFragment> {
  private final Provider<BillPaymentInfoSource> paymentProvider;

  public ConfirmationDialogMembersInjector(Provider<BillPaymentInfoSource> paymentProvider) {
    assert paymentProvider != null;
    this.paymentProvider = paymentProvider;
  }

  public static MembersInjector<NoInquiryConfirmationDialogFragment> create(
      Provider<BillPaymentInfoSource> paymentProvider) {
    return new ConfirmationDialogMembersInjector(paymentProvider);
  }

  @Override
  public void injectMembers(NoInquiryConfirmationDialogFragment instance) {
    // A null fragment is rejected up front with a NullPointerException and a clear message, before
    // any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.billInfoSource = paymentProvider.get();
  }
}
