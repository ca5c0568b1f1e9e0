/*
 * Supplies the insurance screens' dependencies: it builds the products presenter and the payment
 * processor from the network service, and hands out the product list and contract held by the
 * AceInsuranceState passed in.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import java.util.List;

public class AceInsuranceModule {
    private final AceInsuranceState repository;

    public AceInsuranceModule(AceInsuranceState aceInsuranceState){
        repository = aceInsuranceState;
    }

    AceInsuranceProductsContract.Presenter createInsuranceApi(TappMarketService service) {
        return new AceInsuranceProductsPresenter(service);
    }

    PaymentInfoSource createPaymentProcessor(Context context, TappMarketService service, AceInsuranceContract contract) {
        // The processor keeps only the context's Resources, not the Context itself.
        return new AceInsurancePaymentProcessor(context.getResources(), service, contract);
    }

    /**
     * Both getters read the state at each call, so they return whatever it holds at that moment.
     */
    List<AceInsuranceProduct> getProducts() {
        return repository.getProducts();
    }

    AceInsuranceContract getContract() {
        return repository.getContract();
    }
}
