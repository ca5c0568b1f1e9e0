/*
 * Reuses the payment confirmation dialog for the insurance flow and changes only how its
 * dependencies are injected.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;

import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationDialogFragment;

public class AceInsuranceConfirmationDialogFragment extends PaymentConfirmationDialogFragment {


    public AceInsuranceConfirmationDialogFragment() {
    }

    public static AceInsuranceConfirmationDialogFragment newInstance() {
        return new AceInsuranceConfirmationDialogFragment();
    }

    @Override
    protected void injectDependencies(Context context) {
        // Injection happens only when the host context implements HasAceInsuranceComponent;
        // otherwise the method returns with nothing injected. The call matches the
        // PaymentConfirmationDialogFragment overload, because the component declares none for this
        // subclass.
        if (context instanceof HasAceInsuranceComponent) {
            ((HasAceInsuranceComponent) context).getAceInsuranceComponent().inject(this);
        }
    }
}
