/*
 * Drives fast-buy confirmation. confirmPurchase builds a SalePurchaseRequest, sends it through
 * TappMarketService, and reports loading, success or error to whichever view is attached. Results
 * are delivered on the Android main thread. Every view callback checks for null, so a response
 * that arrives after detach is dropped. The single subscription field holds the latest request so
 * that detach can cancel it.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.SalePurchaseRequest;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

class FastBuyPresenter implements FastBuyContract.Presenter {

    private TappMarketService service;
    private UserRepository appService;

    private FastBuyContract.View2 view;
    private Subscription subscription;

    {
        // Starting with an empty subscription lets detach run before any purchase without a null
        // check.
        subscription = Subscriptions.empty();
    }

    FastBuyPresenter(TappMarketService tappMarketService, UserRepository appService) {
        this.service = tappMarketService;
        this.appService = appService;
    }

    Observable<String> sendPurchase(SalePurchaseRequest request, User user) {
        return service.confirmPurchase(request);
    }

    @Override
    public void detach() {
        view = null;
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void attachView(FastBuyContract.View2 view) {
        this.view = view;
    }

    void onSuccess(String value) {
        if (view != null) {
            view.showSuccess(value);
        }
    }

    @Override
    public void confirmPurchase(String deviceId, String purchaseId) {

        SalePurchaseRequest request = new SalePurchaseRequest(purchaseId, deviceId);

        // getCurrentUser runs as soon as confirmPurchase is called, not at subscription time,
        // because Observable.just takes a value that is already computed.
        subscription = Observable.just(appService.getCurrentUser())
                .flatMap(user -> sendPurchase(request, user))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> showLoading())
                .subscribe((s) -> onSuccess(s), (e) -> onError(e));
    }

    void onError(Throwable e) {
        if (view != null) {
            view.showError(e);
        }
    }

    void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }
}
