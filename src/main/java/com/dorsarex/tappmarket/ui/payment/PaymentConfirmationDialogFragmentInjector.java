package com.dorsarex.tappmarket.ui.payment;

/**
 * Sets infoSource from the provider, taking a fresh provider.get() on every injection.
 */
public final class PaymentConfirmationDialogFragmentInjector implements dagger.MembersInjector<PaymentConfirmationDialogFragment> {
  private final javax.inject.Provider<PaymentInfoSource> provider;

  public PaymentConfirmationDialogFragmentInjector(javax.inject.Provider<PaymentInfoSource> provider) {
    // Only checked when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<PaymentConfirmationDialogFragment> create(javax.inject.Provider<PaymentInfoSource> provider) {
    return new PaymentConfirmationDialogFragmentInjector(provider);
  }

  @Override
  public void injectMembers(PaymentConfirmationDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.infoSource = provider.get();
  }
}
