package com.dorsarex.tappmarket.ui.sells.prepaid;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Callback whose boolean argument is passed straight to the presenter's setEnabled.
 */
final class ConnectivityListener implements net.a.a.a.c_2 {
    private final PrepaidSellPresenter presenter;

    private ConnectivityListener(PrepaidSellPresenter prepaidSellPresenter) {
        this.presenter = prepaidSellPresenter;
    }

    public static net.a.a.a.c_2 create(PrepaidSellPresenter prepaidSellPresenter) {
        return new ConnectivityListener(prepaidSellPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void a(boolean enabled) {
        this.presenter.setEnabled(enabled);
    }
}
