/*
 * Butter Knife binder that looks up the beneficiary view's name input, relationship spinner and
 * delete control in source by resource id. unbind sets those three fields back to null. Every
 * lookup is required, so a missing view throws during construction. A second unbind throws
 * IllegalStateException because the target has already been cleared.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

public class BeneficiaryViewBinding<T extends BeneficiaryView> implements Unbinder {
    protected T target;

    public BeneficiaryViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.beneficiaryName     = finder.findRequiredViewAsType(source, R.id.ace_insurance_beneficiary_name,     "field 'beneficiaryName'",     ObservableTextInputLayout.class);
        target.relationshipSpinner = finder.findRequiredViewAsType(source, R.id.ace_insurance_beneficiary_relationship_spinner, "field 'relationshipSpinner'", Spinner.class);
        // Bound with findRequiredView, so no view type is checked, unlike the other two fields.
        target.deleteBeneficiary   = finder.findRequiredView(source, R.id.ace_beneficiary_delete,   "field 'deleteBeneficiary'");
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.beneficiaryName     = null;
        target.relationshipSpinner = null;
        target.deleteBeneficiary   = null;

        this.target = null;
    }
}
