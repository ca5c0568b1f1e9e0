/*
 * Binds the beneficiaries fragment's container, add control and confirm button from its layout,
 * then clears them on unbind. Construction looks up each id through the Finder against the source
 * and writes the views into the fragment's fields. unbind nulls those fields and the stored
 * target, so it is valid once per binding.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AceInsuranceBeneficiariesFragmentBinding<T extends AceInsuranceBeneficiariesFragment> implements Unbinder {
  protected T target;

  public AceInsuranceBeneficiariesFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The container is fetched as a LinearLayout and the confirm control as a Button, so a layout
    // using other widget types for these ids fails here; addBeneficiary receives an untyped view.
    target.beneficiariesContainer = finder.findRequiredViewAsType(source, R.id.ace_beneficiaries_container, "field 'beneficiariesContainer'", LinearLayout.class);
    target.addBeneficiary = finder.findRequiredView(source, R.id.ace_insurance_add_beneficiary, "field 'addBeneficiary'");
    target.confirmButton = finder.findRequiredViewAsType(source, R.id.ace_insurance_next_button, "field 'confirmButton'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.beneficiariesContainer = null;
    target.addBeneficiary = null;
    target.confirmButton = null;

    this.target = null;
  }
}
