/*
 * Turns an offer id into displayable payment information. fetchPaymentInfo sends the offer id with
 * the stored contract to the service's price check. Each verified price it emits goes through
 * PaymentOptionMapper back into toPaymentOption, which wraps it in an AceInsurancePriceFormatter
 * built with the stored Resources.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.res.Resources;

import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePaymentConfirmation;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceVerifiedPrice;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.payment.PaymentInfo;
import com.dorsarex.tappmarket.ui.payment.PaymentInfoSource;

import rx.Observable;

/**
 * Provides the PaymentInfo for an offer by verifying its price for the contract.
 */
public class AceInsurancePaymentProcessor implements PaymentInfoSource {
    private final TappMarketService service;
    private final AceInsuranceContract contract;
    private final Resources resources;

    public AceInsurancePaymentProcessor(Resources resources, TappMarketService service, AceInsuranceContract contract) {
        this.resources = resources;
        this.service = service;
        this.contract = contract;
    }

    /**
     * Package-private so PaymentOptionMapper can call it; the formatter itself is what is returned
     * as the PaymentInfo.
     */
    PaymentInfo toPaymentOption(AceInsuranceVerifiedPrice aceInsuranceVerifiedPrice) {
        return new AceInsurancePriceFormatter(resources, aceInsuranceVerifiedPrice);
    }

    @Override
    public Observable<PaymentInfo> fetchPaymentInfo(String offerId) {
        // map only transforms emitted items, so errors from verifyPrice reach the subscriber
        // unchanged.
        return service.verifyPrice(new AceInsurancePaymentConfirmation(offerId, contract))
                .map(PaymentOptionMapper.create(AceInsurancePaymentProcessor.this));
    }
}
