/*
 * Binds the profile fragment's name, mobile number, email, sign-in buttons, business details and
 * image chooser views through ButterKnife's Finder, and unbind sets them all back to null. The
 * constructor and unbind must cover the same eleven fields, so a field added to one belongs in the
 * other as well.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class MainUserProfileUnbinder<T extends MainUserProfileFragment> implements Unbinder {
    protected T target;

    /**
     * findRequiredView and findRequiredViewAsType fail when the id is missing from the source, and
     * the typed form also casts; note the imageChooserView field is looked up by the
     * imageChooserLayout id.
     */
    public MainUserProfileUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.nameLayout = finder.findRequiredView(source, R.id.nameLayout, "field 'nameLayout'");
        target.nameTextView = finder.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.mobileNumberLayout = finder.findRequiredView(source, R.id.mobileNumberLayout, "field 'mobileNumberLayout'");
        target.mobileNumberTextView = finder.findRequiredViewAsType(source, R.id.mobileNumberTextView, "field 'mobileNumberTextView'", TextView.class);
        target.emailAddressLayout = finder.findRequiredView(source, R.id.emailAddressLayout, "field 'emailAddressLayout'");
        target.emailAddressTextView = finder.findRequiredViewAsType(source, R.id.emailAddressTextView, "field 'emailAddressTextView'", TextView.class);
        target.changePasswordButton = finder.findRequiredViewAsType(source, R.id.changePasswordButton, "field 'changePasswordButton'", Button.class);
        target.useFacebookToSignIn = finder.findRequiredViewAsType(source, R.id.useFacebookToSignIn, "field 'useFacebookToSignIn'", Button.class);
        target.useGoogleToSignIn = finder.findRequiredViewAsType(source, R.id.useGoogleToSignIn, "field 'useGoogleToSignIn'", Button.class);
        target.businessDetailsLayout = finder.findRequiredView(source, R.id.businessDetailsLayout, "field 'businessDetailsLayout'");
        target.imageChooserView = finder.findRequiredViewAsType(source, R.id.imageChooserLayout, "field 'imageChooserView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Clearing the fields lets the views be collected after the fragment's view is gone; a
        // repeated call throws because target was already nulled.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameLayout = null;
        target.nameTextView = null;
        target.mobileNumberLayout = null;
        target.mobileNumberTextView = null;
        target.emailAddressLayout = null;
        target.emailAddressTextView = null;
        target.changePasswordButton = null;
        target.useFacebookToSignIn = null;
        target.useGoogleToSignIn = null;
        target.businessDetailsLayout = null;
        target.imageChooserView = null;

        this.target = null;
    }
}
