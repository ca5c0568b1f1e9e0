/*
 * Supplies bill payment info as an Observable, subscribed when the confirmation dialog shows.
 */
package com.dorsarex.tappmarket.ui.payment;

import rx.Observable;

public interface BillPaymentInfoSource {

    Observable<BillPaymentInfo> observeInfo();
}
