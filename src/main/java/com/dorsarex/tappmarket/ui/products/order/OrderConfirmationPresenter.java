/*
 * Drives the order confirmation screen. Each public order method starts a service request, pipes
 * its result through small helper functions and hands it to a subscriber action. Results reach the
 * view through onOrderSubmitted or onOrderFailed. attachView must run before any order call,
 * because it creates the CompositeSubscription those calls add to; detachView drops the view and
 * cancels them. The show callbacks ignore anything that arrives while no view is attached.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.OrderQrId;
import com.dorsarex.tappmarket.models.products.QrId;
import com.dorsarex.tappmarket.models.products.ShippableOrder;
import com.dorsarex.tappmarket.network.TappMarketService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class OrderConfirmationPresenter implements OrderConfirmationContract.OrderConfirmationPresenter {
    private OrderConfirmationContract.OrderConfirmationView view;
    private TappMarketService service;
    private CompositeSubscription subscriptions;
    /**
     * Emits once per retry() call; handleResult passes it to retryWhen, so each emission
     * resubscribes a failed request, and calls made while nothing is waiting are not replayed.
     */
    private PublishSubject<Void> retrySubject;

    public OrderConfirmationPresenter(TappMarketService service) {
        super();
        this.retrySubject = PublishSubject.create();
        this.service = service;
    }

    public void detachView() {
        this.view = null;
        // Skips when attachView never ran or the subscriptions were already cancelled.
        if((this.subscriptions == null) || (this.subscriptions.isUnsubscribed())) {
            return;
        }

        this.subscriptions.unsubscribe();
    }

    // Loads the sale, then maps its orders to their ids and joins them.
    private Observable<String> processOrderRequest(Observable<Void> requestProvider, String preOrderId) {
        // Whatever requestProvider emits is discarded: each emission starts
        // loadPhysicalProductSale for preOrderId, whose result becomes its orders list, then a
        // list of shippableOrderId values, and finally the String emitted by ListValidityMapper.
        return requestProvider.flatMap(PhysicalSaleFunc.create(this, preOrderId)).map(OrderListMapper.getInstance()).map(ProductListMapper.getInstance()).map(ListValidityMapper.getInstance());
    }

    public void placeQrOrder(OrderQrId orderId) {
        // Throws NullPointerException if attachView has not created subscriptions yet. The sale is
        // looked up by orderId.orderId, and the resulting String is handed to SetStringAction.
        this.subscriptions.add(this.processOrderRequest(this.service.sellUsingQrId(orderId), orderId.orderId).compose(this.<String>withErrorLog("Not a crash but an issue with placing order from QR code:")).subscribe(SetStringAction.create(this)));
    }

    void showQrSuccess(QrId qrId) {
        if(this.view == null) {
            return;
        }

        this.view.onOrderSubmitted(qrId.getId());
    }

    Observable requestPhysicalSale(String preOrderId, Void voidVal) {
        // voidVal exists only to fit the flatMap signature PhysicalSaleFunc uses; the service's
        // second argument is always null.
        return this.service.loadPhysicalProductSale(preOrderId, null);
    }

    public void submitPhysicalOrder(ShippableOrder orderRequest) {
        // Encodes the order into a QrId instead of placing it; the emitted QrId is handed to
        // SetQrIdAction.
        this.subscriptions.add(this.service.encodePhysicalOrder(orderRequest).compose(this.<QrId>withErrorLog("Not a crash but an issue with QR order placement payment:")).subscribe(SetQrIdAction.create(this)));
    }

    public void attachView(OrderConfirmationContract.OrderConfirmationView view) {
        this.view = view;
        // Re-attaching cancels requests started for the previous view. A new CompositeSubscription
        // is then made, since in RxJava 1 one that is unsubscribed immediately cancels anything
        // added to it.
        if((this.subscriptions != null) && (!this.subscriptions.isUnsubscribed())) {
            this.subscriptions.unsubscribe();
        }

        this.subscriptions = new CompositeSubscription();
    }

    void showOrderId(String orderId) {
        if(this.view == null) {
            return;
        }

        this.view.onOrderSubmitted(orderId);
    }

    void showError(String orderId, Throwable throwable) {
        if(this.view == null) {
            return;
        }

        this.view.onOrderFailed(orderId, throwable);
    }

    public void placeShippableOrder(String preOrderId, ShippableOrder orderRequest) {
        // The String from the pipeline ends in showOrderPlaced by way of PresenterOrderIdAction.
        this.subscriptions.add(this.processOrderRequest(this.service.placeOrder(preOrderId, orderRequest), preOrderId).compose(this.<String>withErrorLog("Not a crash but an issue with shippable payment:")).subscribe(PresenterOrderIdAction.create(this)));
    }

    void clear() {
        if(this.view == null) {
            return;
        }

        // Only puts the view into its progress state; handleResult runs this on every subscribe,
        // each retry included.
        this.view.showProgress();
    }

    // Resubscribes whenever retry() is called.
    Observable<Void> retryOnError(Observable<Throwable> throwableObservable) {
        // The error stream is ignored, so a failure waits for retry() with no limit instead of
        // retrying by itself.
        return this.retrySubject;
    }

    Observable handleResult(String orderId, Observable requestObservable) {
        // Order matters: results move to the main thread before any view callback, doOnError
        // reports each failure with orderId before retryWhen swallows it, and doOnSubscribe shows
        // progress again on every resubscription.
        return requestObservable.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(ClearAction.create(this)).doOnError(OrderConfirmationErrorAction.create(this, orderId)).retryWhen(RetryHandlerFunc.create(this));
    }

    void showOrderPlaced(String orderId) {
        if(this.view == null) {
            return;
        }

        this.view.onOrderSubmitted(orderId);
    }

    public void retry() {
        // null is the only value a Void subject can carry; the call has no effect while no request
        // is waiting in retryWhen.
        this.retrySubject.onNext(null);
    }

    private <T> Observable.Transformer<T, T> withErrorLog(String errorMsg) {
        return KeyedPresenterTransformer.create(this, errorMsg);
    }
}
