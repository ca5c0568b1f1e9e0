/*
 * Runnable that calls the fragment's showPaymentConfirmation when run, so the call can be posted
 * to a queue and run later.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;


final class FragmentTask implements Runnable {
    private final SellProductFragment fragment;

    private FragmentTask(SellProductFragment sellProductFragment) {
        this.fragment = sellProductFragment;
    }

    /**
     * Returns a new task bound to the given fragment.
     */
    public static Runnable create(SellProductFragment sellProductFragment) {
        return new FragmentTask(sellProductFragment);
    }

    @Override
    public void run() {
        this.fragment.showPaymentConfirmation();
    }
}
