/*
 * Builds support requests either from a physical order, a sale or a deposit, or from a plain
 * subject. The record-based factories return null for a null record; otherwise they join the
 * record's fields with commas through the private getSubject overloads. Orders and sales get the
 * type "sale-support" and deposits get "deposit-support". The subject-only factories set a fixed
 * type with a null transaction id.
 */
package com.dorsarex.tappmarket.models.support;

import android.content.Context;

import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.ui.deposit.bankTransferDetails.BankTransferStatuses;
import com.dorsarex.tappmarket.views.PaymentStatusResources;

public class CreateSupportIssueRequestFactory {
    /**
     * The caller's transaction id becomes both the request's transactionId and the last part of
     * the subject.
     */
    public static CreateSupportIssueRequest createFromPhysicalOrder(Context context, ShippableOrderStatus physicalOrderStatus, String transactionID) {
        return physicalOrderStatus == null ? null : new CreateSupportIssueRequest("sale-support", transactionID, getSubject(context, physicalOrderStatus, transactionID));
    }

    public static CreateSupportIssueRequest createFromSale(Context context, Payment payment) {
        return payment == null ? null : new CreateSupportIssueRequest("sale-support", payment.id, getSubject(context, payment));
    }

    public static CreateSupportIssueRequest createFromDeposit(Context context, BankDepositTransferHistoryEntry deposit) {
        return deposit == null ? null : new CreateSupportIssueRequest("deposit-support", deposit.getBankTransferId(), getSubject(context, deposit));
    }

    public static CreateSupportIssueRequest createOtherIssue(String subject) {
        return new CreateSupportIssueRequest("other", null, subject);
    }

    public static CreateSupportIssueRequest createErrorIssue(String subject) {
        return new CreateSupportIssueRequest("application-error", null, subject);
    }

    public static CreateSupportIssueRequest createNewIdeaIssue(String subject) {
        return new CreateSupportIssueRequest("new-idea", null, subject);
    }

    /**
     * Joins product name, formatted price, localized status text and id. The price is followed by
     * " , " with a leading space. Example: "Shoes, $10.00 , Delivered, 42".
     */
    private static String getSubject(Context context, Payment payment) {
        return payment.localizedProductName + ", " +
               payment.getFormattedPrice() + " , " +
               context.getString(PaymentStatusResources.getOrderStatusTextResId(payment)) + ", " +
               payment.id;
    }

    /**
     * Uses the raw totalSaleAmount value rather than a formatted price, in the order order id,
     * amount, transaction id.
     */
    private static String getSubject(Context context, ShippableOrderStatus shippableOrderStatus, String transactionId) {
        return shippableOrderStatus.customerOrderId + ", " +
               shippableOrderStatus.payment.totalSaleAmount + " , " +
               transactionId;
    }

    /**
     * The status label depends on both the status string and whether the deposit has a kind.
     */
    private static String getSubject(Context context, BankDepositTransferHistoryEntry deposit) {
        String status = BankTransferStatuses.getStatusLabel(context.getResources(), deposit.getStatus(), deposit.hasKind());
        return deposit.getBankName() + ", " +
               deposit.getFormattedAmount() + ", " +
               status + ", " +
               deposit.getBankTransferId();
    }
}
