/*
 * Wraps one bill-payment call so a screen can watch its load state and errors and re-run the call
 * after a failure. payBill builds the call chain around the service request and passes this
 * instance to helper objects, which can reach the package-private hooks onLoading, onLoadFailed,
 * onLoaded and retryTrigger. State and errors go out through BehaviorSubjects, so a late
 * subscriber still gets the latest value; retry signals go through a PublishSubject.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.models.products.BillPaymentInquiryRequest;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.rx.DoOnErrorTransformer;
import com.dorsarex.tappmarket.rx.NullEmitTransformer;

import java.util.UUID;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class BillPaymentInquiryViewModel
{

    private final TappMarketService service;
    /**
     * A PublishSubject keeps nothing, so a triggerRetry call made while no retry is being awaited
     * is simply lost.
     */
    private final PublishSubject<Void> retrySubject;
    private final BehaviorSubject<Throwable> errorSubject;
    private final BehaviorSubject<LoadState> stateSubject;
    /**
     * Created once per instance, so every request from the same view model carries the same
     * identifier string.
     */
    final private UUID requestId;

    public enum LoadState {
        LOADING,
        LOADING_FAILED,
        READY
    }

    public BillPaymentInquiryViewModel(TappMarketService service)
    {
        this.service = service;
        errorSubject = BehaviorSubject.create();
        retrySubject = PublishSubject.create();
        stateSubject = BehaviorSubject.create();
        requestId = UUID.randomUUID();
    }

    public Observable<Throwable> getErrors() {
        return errorSubject.asObservable();
    }

    public rx.Observable<Void> payBill(long productId,
                                       BillPaymentInquiryRequest req) {
        // failed requests are retried each time triggerRetry() is called
        return service.payBill(productId,
                getUserId(),
                req)
                .doOnSubscribe(PresenterStartAction.create(this))
                .compose(new DoOnErrorTransformer<>(errorSubject))
                .doOnError(PresenterErrorAction.create(this))
                .retryWhen(PresenterObservableFunc.create(this))
                .compose(new NullEmitTransformer<Void>(errorSubject))
                .doOnNext(PresenterVoidAction.create(this));
    }

    /**
     * take(1) lets exactly one retry signal through and then completes, so each triggerRetry call
     * releases at most one new attempt.
     */
    Observable<Void> retryTrigger(Throwable ignored) {
        return retrySubject.take(1);
    }

    Observable withRetry(rx.Observable ob) {
        return ob.flatMap(PresenterErrorFunc.create(this));
    }

    void onLoaded(Void ignored) {
        stateSubject.onNext(LoadState.READY);
    }

    public Observable<LoadState> getState() {
        return stateSubject;
    }

    void onLoadFailed(Throwable ignored) {
        stateSubject.onNext(LoadState.LOADING_FAILED);
    }

    public void triggerRetry() {
        retrySubject.onNext(null);
    }

    /**
     * Returns this instance's random UUID as text, not an id read from any user data.
     */
    public String getUserId() {
        return requestId.toString();
    }

    void onLoading() {
        stateSubject.onNext(LoadState.LOADING);
    }
}
