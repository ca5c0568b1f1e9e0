/*
 * Screen contract the presenter calls for loading, errors, order details and support issues;
 * OrderStatusDetails bundles the three zipped results into one value with final fields.
 */
package com.dorsarex.tappmarket.ui.orderStatusHistory;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.models.paymentHistory.ShippableOrderStatus;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;

public interface OrderStatusHistoryView {
  void showLoading();

  void hideLoading();

  void showError();

  void showRetry();

  void showErrorMessage(String message);

  /**
   * Receives null when the support lookup reports that no issue was found.
   */
  void showSupportIssue(SupportIssue supportIssue);

  void showNewSupportIssue(SupportIssue supportIssue);

  void showOrderStatus(OrderStatusDetails orderStatus);

  final class OrderStatusDetails {
    public final ShippableOrderStatus status;
    public final Balance balance;
    public final User user;

    public OrderStatusDetails(ShippableOrderStatus status, Balance balance, User user) {
      this.status = status;
      this.balance = balance;
      this.user = user;
    }
  }
}
