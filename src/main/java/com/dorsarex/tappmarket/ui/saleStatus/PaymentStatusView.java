/*
 * Lists what a payment-status screen can be told to do: show a payment, amount, order id, error,
 * support issue or sale details; toggle loading; open support chat; and react to retry or close.
 * SaleDetails bundles the payment, balance and user that are shown together.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;

public interface PaymentStatusView {
    void showPayment(Payment payment);

    void showError(String errorMessage);

    void showSupportIssue(SupportIssue reason);

    void showSaleDetails(SaleDetails details);

    void showPaymentAmount(double deviceSaleAmount, long deviceSaleTime);

    void showOrderId(long orderId);

    void showLoading();

    void openSupportChat(SupportIssue chatReason);

    void hideLoading();

    void dismissLoadingDialog();

    void onRetry();

    void onClose();

    /** Holds the payment, the user's balance and the user. */
    final class SaleDetails {
        public final Payment payment;
        public final Balance balance;
        public final User user;

        public SaleDetails(final Payment payment, final Balance balance, final User user) {
            this.payment = payment;
            this.balance = balance;
            this.user = user;
        }

        public boolean isConsumerUser() {
            // Returns false when no user is set, so a missing user counts as not a consumer.
            return user != null && user.isConsumer();
        }
    }
}
