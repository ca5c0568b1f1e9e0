/*
 * Injects the configuration fragment's product list and contract from two providers. The
 * constructor and create take the products provider first, the reverse of the consumer payment
 * injector's order. Each injectMembers call takes one value from each provider, products first,
 * and writes it into the fragment's fields.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;

import java.util.List;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigurationFragmentMembersInjector implements MembersInjector<AceInsuranceConfigurationFragment> {
    private final Provider<AceInsuranceContract> contractProvider;
    private final Provider<List<AceInsuranceProduct>> productsProvider;

    public ConfigurationFragmentMembersInjector(Provider<List<AceInsuranceProduct>> aceInsuranceProductsProvider, Provider<AceInsuranceContract> aceInsuranceContractProvider) {
        // The asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later at get().
        assert aceInsuranceProductsProvider != null;
        this.productsProvider = aceInsuranceProductsProvider;
        assert aceInsuranceContractProvider != null;
        this.contractProvider = aceInsuranceContractProvider;
    }

    public static MembersInjector<AceInsuranceConfigurationFragment> create(Provider<List<AceInsuranceProduct>> aceInsuranceProductsProvider, Provider<AceInsuranceContract> aceInsuranceContractProvider) {
        return new ConfigurationFragmentMembersInjector(aceInsuranceProductsProvider, aceInsuranceContractProvider);
    }

    @Override
    public void injectMembers(AceInsuranceConfigurationFragment f) {
        // A null fragment fails here before either provider is queried.
        if (f == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        f.products = productsProvider.get();
        f.contract = contractProvider.get();

    }
}
