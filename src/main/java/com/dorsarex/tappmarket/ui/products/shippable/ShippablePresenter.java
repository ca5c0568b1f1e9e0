/*
 * Loads a product and its shipping fee option together and hands the result to the attached view
 * on the Android main thread. attachView sets the view and loadProduct clears it, and every
 * callback checks for null, so results that arrive with no view attached are dropped. loadProduct
 * also cancels a pending load, so it serves as the teardown step after selectProduct.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.ShippingFeeRequests;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class ShippablePresenter implements ShippableProductContract.ShippableProductPresenter {

    private ShippableProductContract.ShippableProductView view;
    private final TappMarketService service;
    /**
     * Starts as an empty subscription rather than null, so loadProduct can run before any load has
     * been started.
     */
    private Subscription subscription = Subscriptions.empty();

    ShippablePresenter(TappMarketService service) {
        this.service = service;
    }

    @Override
    public void loadProduct() {
        // The view is cleared first, so any emission still in flight is ignored by the null checks
        // in the callbacks.
        this.view = null;
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    /**
     * zip emits once both requests have emitted. If either request fails, or the fee list is empty
     * so get(0) throws, the error goes to onError. showLoading runs when the chain is subscribed,
     * on the calling thread, before any result arrives.
     */
    @Override
    public void selectProduct(long productId) {
        // Pairs the product with the first shipping fee option returned for it
        subscription = Observable.zip(service.loadPhysicalProduct(productId), service.getShippingInfo(ShippingFeeRequests.singleItemRequest(productId)),
                (shippableProduct, feeResponse) ->
                        new ShippableProductContract.ProductShippingInfo(shippableProduct, feeResponse.getShippingFeeInfoList().get(0)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribe(this::onShippingInfoLoaded, this::onError);
    }

    /**
     * Runs on the main thread because of observeOn.
     */
    void onShippingInfoLoaded(ShippableProductContract.ProductShippingInfo productShippingInfo) {
        if (view != null)
            view.showProduct(productShippingInfo);
    }

    /**
     * Must be called before a load finishes, or that load's result is dropped.
     */
    @Override
    public void attachView(ShippableProductContract.ShippableProductView view) {
        this.view = view;
    }

    void onError(Throwable throwable) {
        if (view != null)
            view.showError(throwable);
    }

    void showLoading() {
        if (view != null)
            view.showLoading();
    }
}
