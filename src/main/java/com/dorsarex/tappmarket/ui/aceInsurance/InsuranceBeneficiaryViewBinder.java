/*
 * ButterKnife binder that finds the two beneficiary summary TextViews in the given source and
 * stores them on the target view; unbind() clears them again.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class InsuranceBeneficiaryViewBinder<T extends InsuranceBeneficiaryMiniView> implements Unbinder {
  protected T target;

  public InsuranceBeneficiaryViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if the id is missing from the source or its view is not a TextView; the
    // quoted text names the field in that error.
    target.summaryBeneficiaryName = finder.findRequiredViewAsType(source, R.id.ace_summary_beneficiary_name, "field 'summaryBeneficiaryName'", TextView.class);
    target.summaryRelationship = finder.findRequiredViewAsType(source, R.id.ace_summary_beneficiary_relationship, "field 'summaryRelationship'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because unbind() nulls target, a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.summaryBeneficiaryName = null;
    target.summaryRelationship = null;

    this.target = null;
  }
}
