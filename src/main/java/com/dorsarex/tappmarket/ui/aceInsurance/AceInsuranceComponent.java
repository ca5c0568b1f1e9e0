/*
 * Declares the injection entry points for the insurance screens: one inject overload per activity,
 * fragment or dialog type, each filling that object's injected fields. Callers reach it through
 * HasAceInsuranceComponent, and the overload chosen follows the argument's static type.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationDialogFragment;

interface AceInsuranceComponent {
    void inject(AceInsuranceActivity activity);

    void inject(AceInsuranceBeneficiariesFragment fragment);

    void inject(AceInsuranceConfigurationFragment fragment);

    void inject(AceInsuranceCustomerDetailsFragment fragment);

    void inject(AceInsuranceProductsFragment fragment);

    void inject(AceInsuranceResultFragment fragment);

    void inject(AceInsuranceSummaryFragment fragment);

    void inject(AceInsuranceConsumerPaymentFragment fragment);

    void inject(PaymentConfirmationDialogFragment fragment);
}
