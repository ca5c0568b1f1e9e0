/*
 * Produces a single BillPaymentInfo from three streams: the product, the bill payment request and
 * the user's balance.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfo;
import com.dorsarex.tappmarket.ui.payment.BillPaymentInfoSource;

import rx.Observable;

public class BillPaymentFormSource implements BillPaymentInfoSource {
    private final Observable<Product> productObservable;
    private final Observable<Balance> balanceObservable;
    private final Observable<BillPaymentGenericRequest> requestObservable;

    public BillPaymentFormSource(Observable<Product> productObservable, Observable<Balance> balanceObservable,
                                 Observable<BillPaymentGenericRequest> requestObservable) {
        this.productObservable = productObservable;
        this.balanceObservable = balanceObservable;
        this.requestObservable = requestObservable;
    }

    @Override
    public Observable<BillPaymentInfo> observeInfo() {
        // combineLatest emits nothing until each of the three sources has emitted at least once;
        // then CombinePaymentFunc builds the summary, and take(1) completes after that first
        // value, so later updates are ignored. The arguments are passed in Func3 order (product,
        // request, balance), not in constructor order.
        return Observable.combineLatest(this.productObservable, this.requestObservable,
                this.balanceObservable, CombinePaymentFunc.getInstance()).take(1);
    }
}
