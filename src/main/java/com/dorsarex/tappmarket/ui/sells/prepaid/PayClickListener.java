/*
 * Forwards clicks to the fragment's onPayClick with the clicked view.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.view.View;


final class PayClickListener implements View.OnClickListener {
    private final SellProductFragment fragment;

    private PayClickListener(SellProductFragment sellProductFragment) {
        this.fragment = sellProductFragment;
    }

    /**
     * The private constructor leaves this factory as the only way to bind a new listener to a
     * fragment.
     */
    public static View.OnClickListener create(SellProductFragment sellProductFragment) {
        return new PayClickListener(sellProductFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onPayClick(view);
    }
}
