/*
 * Forwards clicks on the view it is attached to into the fragment's onBackClick, passing the
 * clicked view along.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.view.View;


final class BackClickListener implements View.OnClickListener {
    private final SellProductFragment fragment;

    private BackClickListener(SellProductFragment sellProductFragment) {
        this.fragment = sellProductFragment;
    }

    /**
     * The constructor is private, so this factory is the only way to get one; each call returns a
     * new listener bound to the given fragment.
     */
    public static View.OnClickListener create(SellProductFragment sellProductFragment) {
        return new BackClickListener(sellProductFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBackClick(view);
    }
}
