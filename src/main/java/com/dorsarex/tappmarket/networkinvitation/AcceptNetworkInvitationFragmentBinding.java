/*
 * Looks up six views in the fragment's layout by id and stores them in the fragment's fields when
 * constructed, then sets those fields back to null on unbind. The constructor must run after the
 * layout exists, because every lookup is required, and unbind may be called only once per
 * instance.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public final class AcceptNetworkInvitationFragmentBinding implements Unbinder {

    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private AcceptNetworkInvitationFragment target;

    public AcceptNetworkInvitationFragmentBinding(AcceptNetworkInvitationFragment target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout, and the quoted field
        // name appears in the message.
        target.networkNameTextView = finder.findRequiredViewAsType(source, R.id.network_name_textview, "field 'networkNameTextView'", TextView.class);
        target.networkDescriptionTextView = finder.findRequiredViewAsType(source, R.id.network_description_textview, "field 'networkDescriptionTextView'", TextView.class);
        // Stored as a plain View with no type check, unlike the other five lookups.
        target.networkLocationTextViewTitle = finder.findRequiredView(source, R.id.network_location_textview_title, "field 'networkLocationTextViewTitle'");
        target.networkLocationTextView = finder.findRequiredViewAsType(source, R.id.network_location_textview, "field 'networkLocationTextView'", TextView.class);
        target.networkInvitee = finder.findRequiredViewAsType(source, R.id.network_invitee, "field 'networkInvitee'", TextView.class);
        target.ownerNameTextView = finder.findRequiredViewAsType(source, R.id.network_owner_textview, "field 'ownerNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AcceptNetworkInvitationFragment target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.networkNameTextView = null;
        target.networkDescriptionTextView = null;
        target.networkLocationTextViewTitle = null;
        target.networkLocationTextView = null;
        target.networkInvitee = null;
        target.ownerNameTextView = null;
    }
}
