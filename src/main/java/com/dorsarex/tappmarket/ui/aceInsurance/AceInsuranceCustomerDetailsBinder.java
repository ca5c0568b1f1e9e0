/*
 * Wires the customer-details fragment's view fields to the views in its layout, then clears them
 * again. The constructor looks up each view in source by its resource id through the Finder and
 * stores it, cast to the given class, on the matching field of target. unbind later sets each of
 * those fields, and the binder's own reference, to null. The constructor must run before unbind,
 * and unbind can succeed only once per binding.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

public class AceInsuranceCustomerDetailsBinder<T extends AceInsuranceCustomerDetailsFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; it becomes null once unbind has run, and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  public AceInsuranceCustomerDetailsBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the id is not found in source or the view is not of the given
    // class, Butterknife throws, and the quoted field name goes into its error message.
    target.customerPhoneEmailLayout = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_phone_email, "field 'customerPhoneEmailLayout'", LinearLayout.class);
    target.customerAddressDetailsLayout = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_details, "field 'customerAddressDetailsLayout'", LinearLayout.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.ace_insurance_main_layout, "field 'mainLayout'", LinearLayout.class);
    target.customerName = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_name, "field 'customerName'", ObservableTextInputLayout.class);
    target.customerNationalId = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_national_id, "field 'customerNationalId'", ObservableTextInputLayout.class);
    target.customerPhone = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_phone, "field 'customerPhone'", ObservableTextInputLayout.class);
    target.customerEmail = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_email, "field 'customerEmail'", ObservableTextInputLayout.class);
    target.customerBirthDate = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_birth_date, "field 'customerBirthDate'", ObservableTextInputLayout.class);
    target.customerBirthPlace = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_birthplace, "field 'customerBirthPlace'", ObservableTextInputLayout.class);
    target.customerAddressOne = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_address1, "field 'customerAddressOne'", ObservableTextInputLayout.class);
    target.customerAddressTwo = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_address2, "field 'customerAddressTwo'", ObservableTextInputLayout.class);
    target.customerCity = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_city, "field 'customerCity'", ObservableTextInputLayout.class);
    target.customerZipCode = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_zip_code, "field 'customerZipCode'", ObservableTextInputLayout.class);
    // The last two lookups use other view classes than the input layouts; the class argument must
    // match the view's real type or the lookup fails.
    target.customerGender = finder.findRequiredViewAsType(source, R.id.ace_insurance_customer_gender, "field 'customerGender'", RadioGroup.class);
    target.confirmButton = finder.findRequiredViewAsType(source, R.id.ace_insurance_next_button, "field 'confirmButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing each field drops the fragment's hold on the old view hierarchy; fragment code that
    // touches these fields after unbind sees null.
    target.customerPhoneEmailLayout = null;
    target.customerAddressDetailsLayout = null;
    target.mainLayout = null;
    target.customerName = null;
    target.customerNationalId = null;
    target.customerPhone = null;
    target.customerEmail = null;
    target.customerBirthDate = null;
    target.customerBirthPlace = null;
    target.customerAddressOne = null;
    target.customerAddressTwo = null;
    target.customerCity = null;
    target.customerZipCode = null;
    target.customerGender = null;
    target.confirmButton = null;

    // Marks the binding as cleared so the guard above trips on any later call.
    this.target = null;
  }
}
