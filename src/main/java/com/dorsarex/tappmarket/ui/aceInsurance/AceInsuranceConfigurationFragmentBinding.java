/*
 * Connects a configuration fragment's view fields to views found by id, and clears them again. The
 * constructor fills the three LinearLayout fields and the next button from the source through the
 * Finder. A missing required view fails during binding. unbind nulls the same four fields and
 * drops the target.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AceInsuranceConfigurationFragmentBinding<T extends AceInsuranceConfigurationFragment> implements Unbinder {
    protected T target;

    public AceInsuranceConfigurationFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.benefitsLayout = finder.findRequiredViewAsType(source, R.id.benefitsLayout, "field 'benefitsLayout'", LinearLayout.class);
        target.insuredPersonsLayout = finder.findRequiredViewAsType(source, R.id.insuredPersonsLayout, "field 'insuredPersonsLayout'", LinearLayout.class);
        target.durationsLayout = finder.findRequiredViewAsType(source, R.id.durationsLayout, "field 'durationsLayout'", LinearLayout.class);
        target.nextButton = finder.findRequiredView(source, R.id.ace_insurance_next_button, "field 'nextButton'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of the first unbind, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.benefitsLayout = null;
        target.insuredPersonsLayout = null;
        target.durationsLayout = null;
        target.nextButton = null;

        this.target = null;
    }
}
