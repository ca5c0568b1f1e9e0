/*
 * Binds one User to a click: each click calls the fragment's onAgentConfirmClick with that user
 * and the clicked view.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.view.View;

import com.dorsarex.tappmarket.models.user.User;


final class UserSelectClickListener implements View.OnClickListener {
    private final SellProductFragment fragment;
    /**
     * Captured once; each click reports this same user, so a different user needs a new listener
     * from create.
     */
    private final User user;

    private UserSelectClickListener(SellProductFragment sellProductFragment, User user) {
        this.fragment = sellProductFragment;
        this.user = user;
    }

    public static View.OnClickListener create(SellProductFragment sellProductFragment, User user) {
        return new UserSelectClickListener(sellProductFragment, user);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onAgentConfirmClick(this.user, view);
    }
}
