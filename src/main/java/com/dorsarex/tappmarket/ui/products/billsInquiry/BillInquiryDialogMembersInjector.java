/*
 * Fills a BillInquiryConfirmationDialog's billInfoSource from the given provider whenever
 * injectMembers is called. The component passes a cached provider, so every dialog it injects
 * shares one source.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.ui.payment.BillPaymentInfoSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillInquiryDialogMembersInjector
    implements MembersInjector<BillInquiryConfirmationDialog> {
  private final Provider<BillPaymentInfoSource> billInfoSourceProvider;

  public BillInquiryDialogMembersInjector(Provider<BillPaymentInfoSource> billInfoSourceProvider) {
    assert billInfoSourceProvider != null;
    this.billInfoSourceProvider = billInfoSourceProvider;
  }

  @Override
  public void injectMembers(BillInquiryConfirmationDialog instance) {
    // A null target fails fast with NullPointerException. The constructor's null check, by
    // contrast, is an assert that runs only when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.billInfoSource = billInfoSourceProvider.get();
  }

  public static MembersInjector<BillInquiryConfirmationDialog> create(
      Provider<BillPaymentInfoSource> billInfoSourceProvider) {
    return new BillInquiryDialogMembersInjector(billInfoSourceProvider);
  }
}
