package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects contract and products into the payment fragment; note the constructor takes contract
 * first, unlike the configuration injector.
 */
public final class AceInsuranceConsumerPaymentFragmentMembersInjector implements MembersInjector<AceInsuranceConsumerPaymentFragment> {
	private final Provider<AceInsuranceContract> contract;
	private final Provider<List<AceInsuranceProduct>> products;

	public AceInsuranceConsumerPaymentFragmentMembersInjector(Provider<AceInsuranceContract> p, Provider<List<AceInsuranceProduct>> pr) {
		assert p != null;
		this.contract = p;
		assert pr != null;
		this.products = pr;
	}

	public static MembersInjector<AceInsuranceConsumerPaymentFragment> create(Provider<AceInsuranceContract> p, Provider<List<AceInsuranceProduct>> pr) {
		return new AceInsuranceConsumerPaymentFragmentMembersInjector(p, pr);
	}

	@Override
	public void injectMembers(AceInsuranceConsumerPaymentFragment f) {
		if (f == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		f.contract = contract.get();
		f.products = products.get();
	}
}
