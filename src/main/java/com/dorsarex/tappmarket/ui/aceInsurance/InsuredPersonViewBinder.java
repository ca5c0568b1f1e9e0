/*
 * ButterKnife binder that finds seven summary views for an insured person in the given source and
 * assigns them to the target's fields, then nulls them all on unbind. The target reference itself
 * is dropped last, which lets a repeated unbind be detected.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class InsuredPersonViewBinder<T extends InsuredPersonMiniView> implements Unbinder {
  protected T target;

  public InsuredPersonViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup fails at once if its id is absent or its view is not a TextView; the
    // quoted string names the field in the error.
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.ace_insured_person_title, "field 'titleTextView'", TextView.class);
    target.summaryName = finder.findRequiredViewAsType(source, R.id.ace_summary_name, "field 'summaryName'", TextView.class);
    target.summaryBirthDate = finder.findRequiredViewAsType(source, R.id.ace_summary_birth_date, "field 'summaryBirthDate'", TextView.class);
    target.summaryBirthPlace = finder.findRequiredViewAsType(source, R.id.ace_summary_birth_place, "field 'summaryBirthPlace'", TextView.class);
    target.summaryGender = finder.findRequiredViewAsType(source, R.id.ace_summary_gender, "field 'summaryGender'", TextView.class);
    target.summaryNationalId = finder.findRequiredViewAsType(source, R.id.ace_summary_national_id, "field 'summaryNationalId'", TextView.class);
    // Looked up without a type, so a view of any kind with this id is accepted for the label.
    target.summaryNationalIdLabel = finder.findRequiredView(source, R.id.ace_summary_national_id_label, "field 'summaryNationalIdLabel'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.summaryName = null;
    target.summaryBirthDate = null;
    target.summaryBirthPlace = null;
    target.summaryGender = null;
    target.summaryNationalId = null;
    target.summaryNationalIdLabel = null;

    this.target = null;
  }
}
