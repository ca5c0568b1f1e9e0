package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the product list and contract into the configuration fragment from their providers.
 */
public final class ConfigurationFragmentMembersInjector implements MembersInjector<AceInsuranceConfigurationFragment> {
    private final Provider<AceInsuranceContract> contract;
    private final Provider<List<AceInsuranceProduct>> products;

    public ConfigurationFragmentMembersInjector(Provider<List<AceInsuranceProduct>> p, Provider<AceInsuranceContract> c) {
        assert p != null;
        this.products = p;
        assert c != null;
        this.contract = c;
    }

    public static MembersInjector<AceInsuranceConfigurationFragment> create(Provider<List<AceInsuranceProduct>> p, Provider<AceInsuranceContract> c) {
        return new ConfigurationFragmentMembersInjector(p, c);
    }

    @Override
    public void injectMembers(AceInsuranceConfigurationFragment f) {
        // Fails fast with a message instead of a bare dereference further down.
        if (f == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get(), so the provider's own scoping decides whether the fragment
        // shares instances with other injection targets.
        f.products = products.get();
        f.contract = contract.get();

    }
}
