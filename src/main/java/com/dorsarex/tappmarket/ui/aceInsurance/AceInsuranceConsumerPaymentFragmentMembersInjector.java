/*
 * Injects the consumer payment fragment's contract and product list from two providers. create
 * only wraps the constructor. Each injectMembers call takes one fresh value from each provider and
 * writes it directly into the fragment's package-visible fields, contract first and then products.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AceInsuranceConsumerPaymentFragmentMembersInjector implements MembersInjector<AceInsuranceConsumerPaymentFragment> {
	private final Provider<AceInsuranceContract> contractProvider;
	private final Provider<List<AceInsuranceProduct>> productsProvider;

	public AceInsuranceConsumerPaymentFragmentMembersInjector(Provider<AceInsuranceContract> aceInsuranceContractProvider, Provider<List<AceInsuranceProduct>> aceInsuranceProductsProvider) {
		// These asserts run only when assertions are enabled; otherwise a null provider is stored
		// and fails later at get().
		assert aceInsuranceContractProvider != null;
		this.contractProvider = aceInsuranceContractProvider;
		assert aceInsuranceProductsProvider != null;
		this.productsProvider = aceInsuranceProductsProvider;
	}

	public static MembersInjector<AceInsuranceConsumerPaymentFragment> create(Provider<AceInsuranceContract> aceInsuranceContractProvider, Provider<List<AceInsuranceProduct>> aceInsuranceProductsProvider) {
		return new AceInsuranceConsumerPaymentFragmentMembersInjector(aceInsuranceContractProvider, aceInsuranceProductsProvider);
	}

	@Override
	public void injectMembers(AceInsuranceConsumerPaymentFragment f) {
		// A null target fails at once with a named message, before either provider is asked for a
		// value.
		if (f == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		f.contract = contractProvider.get();
		f.products = productsProvider.get();
	}
}
