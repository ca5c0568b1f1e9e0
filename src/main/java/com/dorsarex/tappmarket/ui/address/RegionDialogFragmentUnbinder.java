/*
 * Binds RegionDialogFragment's eight view fields by looking up each id in the source through
 * ButterKnife's Finder, and clears them again on unbind. The constructor does every lookup at
 * once. Each lookup is required, so a missing id or wrong view type fails with an error naming the
 * field. A second unbind call throws, because the target reference has already been cleared.
 */
package com.dorsarex.tappmarket.ui.address;

import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.DropDownSpinner;

public class RegionDialogFragmentUnbinder<T extends RegionDialogFragment> implements Unbinder {
  protected T target;

  public RegionDialogFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tilProvince = finder.findRequiredViewAsType(source, R.id.tilProvince, "field 'tilProvince'", TextInputLayout.class);
    target.tilCityRegency = finder.findRequiredViewAsType(source, R.id.tilCityRegency, "field 'tilCityRegency'", TextInputLayout.class);
    target.tilDistrict = finder.findRequiredViewAsType(source, R.id.tilDistrict, "field 'tilDistrict'", TextInputLayout.class);
    // The container is looked up as a plain View, so no type check applies to it.
    target.errorMessageContainer = finder.findRequiredView(source, R.id.text_view_error_message_container, "field 'errorMessageContainer'");
    target.errorMessageTextView = finder.findRequiredViewAsType(source, R.id.text_view_error_message, "field 'errorMessageTextView'", TextView.class);
    target.provinceSpinner = finder.findRequiredViewAsType(source, R.id.provinceSpinner, "field 'provinceSpinner'", DropDownSpinner.class);
    target.cityRegencySpinner = finder.findRequiredViewAsType(source, R.id.cityRegencySpinner, "field 'cityRegencySpinner'", DropDownSpinner.class);
    target.districtSpinner = finder.findRequiredViewAsType(source, R.id.districtSpinner, "field 'districtSpinner'", DropDownSpinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tilProvince = null;
    target.tilCityRegency = null;
    target.tilDistrict = null;
    target.errorMessageContainer = null;
    target.errorMessageTextView = null;
    target.provinceSpinner = null;
    target.cityRegencySpinner = null;
    target.districtSpinner = null;

    // Releasing the target marks these bindings as cleared and drops the reference to the
    // fragment.
    this.target = null;
  }
}
