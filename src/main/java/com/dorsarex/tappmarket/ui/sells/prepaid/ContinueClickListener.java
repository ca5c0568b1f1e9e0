/*
 * Forwards clicks to the fragment's onContinueClick with the clicked view.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.view.View;


final class ContinueClickListener implements View.OnClickListener {
    private final SellProductFragment fragment;

    private ContinueClickListener(SellProductFragment sellProductFragment) {
        this.fragment = sellProductFragment;
    }

    /**
     * The private constructor leaves this factory as the only way to create a listener; each call
     * returns a new one for the given fragment.
     */
    public static View.OnClickListener create(SellProductFragment sellProductFragment) {
        return new ContinueClickListener(sellProductFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onContinueClick(view);
    }
}
