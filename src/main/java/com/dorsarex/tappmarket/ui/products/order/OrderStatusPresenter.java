/*
 * Turns the shopping basket into either a BasketSummary or an OrderEvent view model, loading
 * products and shipping fees through the market service. Progress is reported as STARTED, READY or
 * FAILED on a state stream. Rx pipelines call back into the package-private methods here through
 * small Func and Action adapters, which is how subscribe, next and error events move the state.
 * setShoppingBasket must run before any method that reads the basket.
 */
package com.dorsarex.tappmarket.ui.products.order;

import android.support.v4.app.FragmentActivity;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.products.ShippingFeeRequest;
import com.dorsarex.tappmarket.models.products.ShippingFeeResponse;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.util.ShippingFeeRequests;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class OrderStatusPresenter {
    private final TappMarketService tappMarketService;
    private final UserRepository appSettings;
    /**
     * A BehaviorSubject replays the latest state to each new subscriber, so a view that subscribes
     * late still learns the current state.
     */
    private final BehaviorSubject<OrderStatusState> stateSubject;
    /**
     * Null until setShoppingBasket; every method that reads it throws NullPointerException before
     * then.
     */
    private ShoppingBasket shoppingBasket;

    public OrderStatusPresenter(TappMarketService tappMarketService, UserRepository appSettings) {
        this.tappMarketService = tappMarketService;
        this.appSettings = appSettings;

        stateSubject = BehaviorSubject.create();
    }

    static ShippingFeeRequest toShippingFeeRequest(String orderId, HashMap map) {
        return ShippingFeeRequests.fromBasket(map, orderId);
    }

    static ShippingFeeRequest toShippingFeeRequest(HashMap map) {
        return ShippingFeeRequests.fromBasket(map, (String) null);
    }

    static Boolean isOutOfStock(ShoppingBasketProduct product) {
        // 0 or any negative maximum quantity counts as out of stock; 1 does not.
        return product.getMaxQuantity() < 1L;
    }

    private Observable<OrderEvent> combineOrderInfo(Observable<ShippingFeeRequest> shippingFeeRequest) {
        // combineLatest emits only once all three sources have emitted, then again whenever the
        // balance or the shipping info changes. The user is read once, when this is assembled.
        // flatMap merges the shipping info of every fee request. Subscribing resets the presenter,
        // an error pushes FAILED and each view model pushes READY.
        return Observable.combineLatest(
                Observable.just(appSettings.getCurrentUser()),
                appSettings.getBalance(),
                shippingFeeRequest.flatMap(ShippingInfoFunc.create(tappMarketService)),
                CombineFunc3.create(this))
            .doOnSubscribe(PresenterResetAction.create(this))
            .doOnError(FailedStateAction.create(this))
            .doOnNext(ReadyStateAction.create(this));
    }

    static void updateLoadingDialog(FragmentActivity activity, OrderStatusState state) {
        // Only STARTED shows the dialog; READY and FAILED both dismiss it.
        if (state == OrderStatusState.STARTED) {
            ProgressDialogFragment.showNonCancelableProgress(activity.getSupportFragmentManager());
            // Runs the dialog transaction at once, so a dismiss that quickly follows finds the
            // dialog already added.
            activity.getSupportFragmentManager().executePendingTransactions();
        } else {
            ProgressDialogFragment.dismissProgressDialog(activity.getSupportFragmentManager());
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    static void ignoreError(Throwable error) {
        // Errors are deliberately ignored here.
    }

    BasketSummary createSummary(List<ShoppingBasketProduct> shoppingBasketProducts) {
        // count is the size of the basket map, not of the filtered list: three basket products,
        // one with max quantity 0, give count 3 and a one-item list.
        return new BasketSummary(shoppingBasket.getProductQuantities().size(), shoppingBasketProducts);
    }

    void removeProduct(ShoppingBasketProduct product) {
        shoppingBasket.updateProduct(product);
    }

    Observable<OrderEvent> loadOrderStatus(String orderId) {
        return combineOrderInfo(
            shoppingBasket.observeProducts()
                .map(ShippingFeeRequestFunc.create(orderId)));
    }

    void load() {
        // Subscribes right away; errors go to ThrowableLogAction, not to the state stream.
        Observable.from(shoppingBasket.getProductQuantities().keySet())
            .flatMap(BasketProductMapper.create(this))
            .map(ShippableProductToBasketFunc.get())
            .subscribe(BasketProductAction.create(this), ThrowableLogAction.get());
    }

    OrderEvent createViewModel(
            User user,
            Balance balance,
            ShippingFeeResponse shippingFeeResponse) {
        // Totals are read from the basket when the combined sources emit, not when loading began.
        return new OrderPricingData(
                balance,
                user,
                shoppingBasket.getTotalPrice(),
                shoppingBasket.getTotalListPrice(),
                shoppingBasket.getTotalQuantity(),
                shippingFeeResponse);
    }

    Observable fetchPhysicalProduct(ShoppingBasketProduct product) {
        // Raw Observable; PhysicalProductLoader passes it on as Observable<ShippableProduct>
        // without a type check.
        return tappMarketService.loadPhysicalProduct(product.getProductId());
    }

    public static class BasketSummary {
        final long count;
        final List<ShoppingBasketProduct> products;

        BasketSummary(long count, List<ShoppingBasketProduct> products) {
            this.count = count;
            this.products = products;
        }
    }

    public enum OrderStatusState {
        STARTED,
        READY,
        FAILED
    }

    public void setShoppingBasket(ShoppingBasket shoppingBasket) {
        this.shoppingBasket = shoppingBasket;
    }

    void onSummaryLoaded(BasketSummary summary) {
        stateSubject.onNext(OrderStatusState.READY);
    }

    void onViewModelLoaded(OrderEvent summary) {
        stateSubject.onNext(OrderStatusState.READY);
    }

    public Observable<OrderStatusState> observeState() {
        return stateSubject.asObservable();
    }

    void onError(Throwable t) {
        stateSubject.onNext(OrderStatusState.FAILED);
    }

    Action1<OrderStatusState> stateListener(FragmentActivity activity) {
        return ActivityResultAction.create(activity);
    }

    void start() {
        stateSubject.onNext(OrderStatusState.STARTED);
    }

    void restart() {
        stateSubject.onNext(OrderStatusState.STARTED);
    }

    Observable<BasketSummary> loadSummary() {
        // toList waits for every product load, so the summary comes once, after all loads finish.
        // One failed load ends the stream with an error instead.
        return Observable.from(shoppingBasket.getProductQuantities().keySet())
            .flatMap(PhysicalProductLoader.create(this))
            .map(ShippableProductFunc.get())
            .filter(OutOfStockFilter.get())
            .toList()
				.map(BasketSummaryFunc.create(this))
				.doOnSubscribe(StartedStateAction.create(this))
				.doOnError(PresenterErrorAction.create(this))
				.doOnNext(PresenterDataAction.create(this));
    }

    public Observable<OrderEvent> loadStatus() {
        // Like loadOrderStatus, but basket updates go through HashMapMapper instead of a request
        // tied to an order id.
        return combineOrderInfo(
				shoppingBasket.observeProducts()
					.map(HashMapMapper.get()));
    }

    Observable fetchPhysicalProductInfo(ShoppingBasketProduct product) {
        return tappMarketService.loadPhysicalProduct(product.getProductId());
    }

    void onFailure(Throwable t) {
        // Same effect as onError; FailedStateAction reaches the state through this method.
        stateSubject.onNext(OrderStatusState.FAILED);
    }
}
