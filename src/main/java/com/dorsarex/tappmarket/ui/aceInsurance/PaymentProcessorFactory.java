/*
 * Dagger provider for the PaymentInfoSource: get() pulls a Context, a service and a contract from
 * their providers, has the module build an AceInsurancePaymentProcessor from them, and rejects a
 * null result. The contract is fetched at the moment of the call, so a processor built later uses
 * whatever contract the provider supplies then.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentProcessorFactory implements Factory {
  private final AceInsuranceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<TappMarketService> serviceProvider;
  private final Provider<AceInsuranceContract> contractProvider;

  public PaymentProcessorFactory(
    AceInsuranceModule module, 
    Provider<Context> contextProvider, 
    Provider<TappMarketService> serviceProvider, 
    Provider<AceInsuranceContract> contractProvider) {
    // The asserts check for null providers only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contractProvider != null;
    this.contractProvider = contractProvider;
  }

  public static Factory<PaymentInfoSource> create(
        AceInsuranceModule module, 
        Provider<Context> contextProvider, 
        Provider<TappMarketService> serviceProvider, 
        Provider<AceInsuranceContract> contractProvider) {
    return new PaymentProcessorFactory(module, contextProvider, serviceProvider, contractProvider);
  }

  public PaymentInfoSource providePaymentProcessor() {
    // The providers are called in argument order (context, service, then contract), and each call
    // yields a new processor because the module constructs one every time.
    return Preconditions.checkNotNull(module.createPaymentProcessor(contextProvider.get(), serviceProvider.get(), contractProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return providePaymentProcessor();
  }
}
