/*
 * Passes keyboard visibility changes from the keyboard visibility event library to the presenter's
 * setEnabled, so the presenter receives true while the soft keyboard shows and false once it
 * hides.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;


final class ConnectivityListener implements net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {
    private final PrepaidSellPresenter presenter;

    private ConnectivityListener(PrepaidSellPresenter prepaidSellPresenter) {
        this.presenter = prepaidSellPresenter;
    }

    /**
     * Returns a new listener bound to the given presenter.
     */
    public static net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener create(PrepaidSellPresenter prepaidSellPresenter) {
        return new ConnectivityListener(prepaidSellPresenter);
    }

    @Override
    public void onVisibilityChanged(boolean enabled) {
        this.presenter.setEnabled(enabled);
    }
}
