/*
 * Forwards clicks to the fragment's onCancelClick with the clicked view, so the cancel logic stays
 * in the fragment.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.view.View;


final class CancelClickListener implements View.OnClickListener {
    private final SellProductFragment fragment;

    private CancelClickListener(SellProductFragment sellProductFragment) {
        this.fragment = sellProductFragment;
    }

    /**
     * The private constructor leaves this factory as the only way to bind a new listener to a
     * fragment.
     */
    public static View.OnClickListener create(SellProductFragment sellProductFragment) {
        return new CancelClickListener(sellProductFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onCancelClick(view);
    }
}
