/*
 * Runnable that calls the fragment's refresh when run, so the refresh can be posted to a queue and
 * run later.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;


final class RefreshTask implements Runnable {
    private final SellProductFragment fragment;

    private RefreshTask(SellProductFragment sellProductFragment) {
        this.fragment = sellProductFragment;
    }

    /**
     * Returns a new task bound to the given fragment.
     */
    public static Runnable create(SellProductFragment sellProductFragment) {
        return new RefreshTask(sellProductFragment);
    }

    @Override
    public void run() {
        this.fragment.refresh();
    }
}
