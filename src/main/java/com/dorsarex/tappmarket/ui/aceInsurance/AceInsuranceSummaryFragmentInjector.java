/*
 * Dagger members injector for the summary fragment. It keeps one provider for the contract and one
 * for the product list. Each injectMembers call assigns a fresh get() result from each provider to
 * the fragment's fields. create is a static factory around the constructor.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AceInsuranceSummaryFragmentInjector implements MembersInjector<AceInsuranceSummaryFragment> {
    private final Provider<AceInsuranceContract> contractProvider;
    private final Provider<List<AceInsuranceProduct>> productsProvider;

    public AceInsuranceSummaryFragmentInjector(Provider<AceInsuranceContract> contractProvider, Provider<List<AceInsuranceProduct>> productsProvider) {
        // An assert only runs when assertions are enabled. With them off, a null provider is
        // stored and fails only when injectMembers calls it.
        assert contractProvider != null;
        this.contractProvider = contractProvider;
        assert productsProvider != null;
        this.productsProvider = productsProvider;
    }

    public static MembersInjector<AceInsuranceSummaryFragment> create(Provider<AceInsuranceContract> contractProvider, Provider<List<AceInsuranceProduct>> productsProvider) {
        return new AceInsuranceSummaryFragmentInjector(contractProvider, productsProvider);
    }

    @Override
    public void injectMembers(AceInsuranceSummaryFragment member) {
        // Rejects a null fragment with a message before any provider is called.
        if (member == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        member.contract = this.contractProvider.get();
        member.products = this.productsProvider.get();
    }
}
