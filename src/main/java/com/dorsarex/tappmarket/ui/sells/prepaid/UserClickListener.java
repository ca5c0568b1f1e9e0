/*
 * Binds one User to a click: each click calls the fragment's onCoinsClick with that user and the
 * clicked view.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.view.View;

import com.dorsarex.tappmarket.models.user.User;


final class UserClickListener implements View.OnClickListener {
    private final SellProductFragment fragment;
    /**
     * Fixed at creation; a listener made before the user changes keeps reporting the old user, so
     * a new user needs a new listener.
     */
    private final User user;

    private UserClickListener(SellProductFragment sellProductFragment, User user) {
        this.fragment = sellProductFragment;
        this.user = user;
    }

    public static View.OnClickListener create(SellProductFragment sellProductFragment, User user) {
        return new UserClickListener(sellProductFragment, user);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onCoinsClick(this.user, view);
    }
}
