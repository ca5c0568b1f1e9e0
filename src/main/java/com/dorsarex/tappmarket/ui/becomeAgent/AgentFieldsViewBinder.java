/*
 * Binds the agent-fields layout's views onto AgentFieldsFragment's fields at construction and
 * clears them again in unbind. The constructor looks up nine required views by id, each cast to
 * its expected widget type; findRequiredViewAsType fails if a view is missing or has the wrong
 * type, and the description string names the field in that error. unbind can succeed only once,
 * because it nulls every bound field and then the target.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.address.RegionEditText;
import com.dorsarex.tappmarket.ui.datePicker.DateEditText;

public class AgentFieldsViewBinder<T extends AgentFieldsFragment> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks bindings that are already
     * cleared.
     */
    protected T target;

    public AgentFieldsViewBinder(T t, Finder finder, Object source) {
        this.target = t;
        t.nameEditText = finder.findRequiredViewAsType(source, R.id.edittext_name, "field 'nameEditText'", EditText.class);
        t.mobileNumberEditText = finder.findRequiredViewAsType(source, R.id.edittext_mobile_number, "field 'mobileNumberEditText'", EditText.class);
        t.emailAddressEditText = finder.findRequiredViewAsType(source, R.id.edittext_email_address, "field 'emailAddressEditText'", EditText.class);
        t.dateOfBirthEditText = finder.findRequiredViewAsType(source, R.id.edittext_date_of_birth, "field 'dateOfBirthEditText'", DateEditText.class);
        t.businessNameEditText = finder.findRequiredViewAsType(source, R.id.edittext_business_name, "field 'businessNameEditText'", EditText.class);
        t.invitationId = finder.findRequiredViewAsType(source, R.id.edittext_invitation_id, "field 'invitationId'", EditText.class);
        t.regionEditText = finder.findRequiredViewAsType(source, R.id.edittext_region, "field 'regionEditText'", RegionEditText.class);
        t.customerInfoLayout = finder.findRequiredViewAsType(source, R.id.linearlayout_customer_info, "field 'customerInfoLayout'", LinearLayout.class);
        // The terms-of-service text uses the same termsOfServiceTextView id as
        // SignInMethodViewBinder, so each layout must define a TextView under that id.
        t.termsOfService = finder.findRequiredViewAsType(source, R.id.termsOfServiceTextView, "field 'termsOfService'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // A second unbind finds target null and throws here instead of writing to a fragment it no
        // longer holds.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.nameEditText = null;
        t.mobileNumberEditText = null;
        t.emailAddressEditText = null;
        t.dateOfBirthEditText = null;
        t.businessNameEditText = null;
        t.invitationId = null;
        t.regionEditText = null;
        t.customerInfoLayout = null;
        t.termsOfService = null;
        // Target is cleared last, after all fields, so a later call fails the check above.
        this.target = null;
    }
}
