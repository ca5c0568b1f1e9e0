/*
 * Butter Knife binder for the summary fragment. The constructor looks up each required view in
 * source by resource id and assigns it to the fragment's package-visible fields. unbind sets those
 * same fields back to null and forgets the target. The description strings passed to the Finder
 * name the field, so a missing or wrongly typed view fails with a message naming it. Binding must
 * happen once before unbinding, and a second unbind throws IllegalStateException.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AceInsuranceSummaryBinding<T extends AceInsuranceSummaryFragment> implements Unbinder {
    protected T target;

    /**
     * The finder decides how source is searched. Lookups run in the order written, so a missing
     * view aborts construction after the earlier fields have already been set.
     */
    public AceInsuranceSummaryBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.confirmButton = finder.findRequiredViewAsType(source, R.id.ace_insurance_next_button, "field 'confirmButton'", Button.class);
        target.summarySelectedPlan = finder.findRequiredViewAsType(source, R.id.ace_summary_selected_plan, "field 'summarySelectedPlan'", TextView.class);
        target.summaryDuration = finder.findRequiredViewAsType(source, R.id.ace_summary_duration, "field 'summaryDuration'", TextView.class);
        target.personsContainer = finder.findRequiredViewAsType(source, R.id.ace_summary_persons_container, "field 'personsContainer'", LinearLayout.class);
        target.beneficiariesContainer = finder.findRequiredViewAsType(source, R.id.ace_summary_beneficiaries_container, "field 'beneficiariesContainer'", LinearLayout.class);
        // Bound with findRequiredView, unlike the other fields, so no view type is checked.
        target.summaryEmailTitle = finder.findRequiredView(source, R.id.ace_summary_email_title, "field 'summaryEmailTitle'");
        target.summaryEmail = finder.findRequiredViewAsType(source, R.id.ace_summary_email, "field 'summaryEmail'", TextView.class);
        target.summaryPhone = finder.findRequiredViewAsType(source, R.id.ace_summary_phone, "field 'summaryPhone'", TextView.class);
        target.summaryZipCode = finder.findRequiredViewAsType(source, R.id.ace_summary_zip, "field 'summaryZipCode'", TextView.class);
        target.summaryAddressOne = finder.findRequiredViewAsType(source, R.id.ace_summary_address_one, "field 'summaryAddressOne'", TextView.class);
        target.summaryAddressTwo = finder.findRequiredViewAsType(source, R.id.ace_summary_address_two, "field 'summaryAddressTwo'", TextView.class);
        target.summaryCity = finder.findRequiredViewAsType(source, R.id.ace_summary_city, "field 'summaryCity'", TextView.class);
        target.reviewedAndVerifiedCheckbox = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_reviewed_checkbox, "field 'reviewedAndVerifiedCheckbox'", AppCompatCheckBox.class);
        target.disclaimerOneCheckbox = finder.findRequiredViewAsType(source, R.id.ace_insurance_summary_disclaimer_one, "field 'disclaimerOneCheckbox'", AppCompatCheckBox.class);
        target.disclaimerTwoCheckbox = finder.findRequiredViewAsType(source, R.id.ace_insurance_summary_disclaimer_two, "field 'disclaimerTwoCheckbox'", AppCompatCheckBox.class);
    }

    /**
     * Clears every field the constructor set, so the fragment keeps no views after unbinding. Each
     * new binding needs a matching null assignment here.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.confirmButton = null;
        target.summarySelectedPlan = null;
        target.summaryDuration = null;
        target.personsContainer = null;
        target.beneficiariesContainer = null;
        target.summaryEmailTitle = null;
        target.summaryEmail = null;
        target.summaryPhone = null;
        target.summaryZipCode = null;
        target.summaryAddressOne = null;
        target.summaryAddressTwo = null;
        target.summaryCity = null;
        target.reviewedAndVerifiedCheckbox = null;
        target.disclaimerOneCheckbox = null;
        target.disclaimerTwoCheckbox = null;

        // Clearing the target makes any later call fail the null check above.
        this.target = null;
    }
}
