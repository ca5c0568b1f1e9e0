/*
 * Binds the result fragment's policyIdTextView from a view source and clears it again on unbind.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AceInsuranceResultFragmentBinding<T extends AceInsuranceResultFragment> implements Unbinder {
  protected T target;

  public AceInsuranceResultFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The layout id, ace_summary_policy_id, differs from the field name, so renaming one does not
    // rename the other.
    target.policyIdTextView = finder.findRequiredViewAsType(source, R.id.ace_summary_policy_id, "field 'policyIdTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.policyIdTextView = null;

    this.target = null;
  }
}
