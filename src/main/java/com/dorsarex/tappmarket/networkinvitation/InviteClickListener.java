/*
 * Click handler for one row's invite button. It holds that row's adapter, button and contact, so a
 * click routes all three to handleInviteClick. The adapter creates a new instance on every row
 * bind.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;
import android.widget.Button;

final class InviteClickListener implements View.OnClickListener {

    private final NetworkInvitationAdapter adapter;
    private final Button button;
    private final NetworkContact contact;

    private InviteClickListener(NetworkInvitationAdapter adapter, Button button, NetworkContact contact) {
        this.adapter = adapter;
        this.button = button;
        this.contact = contact;
    }

    public static View.OnClickListener create(NetworkInvitationAdapter adapter, Button button, NetworkContact contact) {
        return new InviteClickListener(adapter, button, contact);
    }

    @Override public void onClick(View v) {
        adapter.handleInviteClick(button, contact, v);
    }
}
