/*
 * The contract a screen implements to display one loaded payment history page or an error.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import com.dorsarex.tappmarket.models.paymentHistory.PaymentHistoryPage;

public interface PaymentHistoryView {

    void showPage(PaymentHistoryPage page);

    void showError(Throwable error);
}
