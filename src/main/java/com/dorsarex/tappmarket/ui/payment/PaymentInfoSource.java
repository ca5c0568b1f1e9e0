package com.dorsarex.tappmarket.ui.payment;

import rx.Observable;

/**
 * Loads payment info for a socketId as an Observable; the dialog subscribes when shown.
 */
public interface PaymentInfoSource {

    Observable<PaymentInfo> fetchPaymentInfo(String socketId);
}
