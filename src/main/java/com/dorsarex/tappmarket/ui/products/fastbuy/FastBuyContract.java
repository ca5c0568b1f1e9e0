/*
 * Pairs the fast-buy presenter, which a view attaches to and detaches from, with the three display
 * callbacks that the presenter drives.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

interface FastBuyContract {
    interface Presenter {
        void attachView(View2 view);

        void confirmPurchase(String deviceId, String purchaseId);

        void detach();
    }

    interface View2 {
        void showLoading();

        void showError(Throwable error);

        void showSuccess(String result);
    }
}
