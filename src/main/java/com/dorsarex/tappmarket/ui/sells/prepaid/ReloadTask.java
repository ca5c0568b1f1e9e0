/*
 * RxJava Action0 that calls the fragment's reload, usable as a no-argument stream callback.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;


import rx.functions.Action0;

final class ReloadTask implements Action0 {
    private final SellProductFragment fragment;

    private ReloadTask(SellProductFragment sellProductFragment) {
        this.fragment = sellProductFragment;
    }

    /**
     * Returns a new action bound to the given fragment.
     */
    public static Action0 create(SellProductFragment sellProductFragment) {
        return new ReloadTask(sellProductFragment);
    }

    @Override
    public void call() {
        this.fragment.reload();
    }
}
