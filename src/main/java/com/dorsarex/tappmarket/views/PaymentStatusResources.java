/*
 * Maps payment and delivery states to string and drawable resource ids for display. Three string
 * mappers test the same Payment predicates in the same order and differ only in which string
 * family they return: plain, no-colon, and consumer. The first true predicate wins, so a payment
 * for which several predicates hold gets the earliest match; when none holds, the unknown string
 * is returned.
 */
package com.dorsarex.tappmarket.views;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Payment;

public class PaymentStatusResources {

  /**
   * The checks run success, pending, insufficient balance, engine error, initialized, confirmed,
   * canceled by admin, then gemilang call failure. For example, a payment that is both pending and
   * initialized yields the pending string.
   */
  public static int getOrderStatusTextResId(Payment payment) {
    return payment.isSuccess() ? R.string.model_order_status_success
      : payment.isPending() ? R.string.model_order_status_pending
      : payment.isBalanceCheckFail() ? R.string.model_order_status_insufficient_balance
      : payment.isEngineCallFail() ? R.string.model_order_status_error
      : payment.isInitialized() ? R.string.model_order_status_initialized
      : payment.isConfirmed() ? R.string.model_order_status_confirmed
      : payment.isCanceledByAdmin() ? R.string.model_order_status_canceled_by_admin
      : payment.isGemilangCallFailed() ? R.string.model_order_status_gemilang_call_fail
      : R.string.model_order_status_unknown;
  }

  /**
   * Unknown names and "processing" both leave the processing default in place; a null statusName
   * makes the string switch throw NullPointerException.
   */
  public static int getDeliveryStatusTextResId(String statusName) {
    int textResId = R.string.model_order_history_delivery_processing;
    switch (statusName) {
      case "new-order":
        textResId = R.string.model_order_history_delivery_new_order;
        break;
      case "ready-to-ship":
        textResId = R.string.model_order_history_delivery_ready_to_ship;
        break;
      case "shipped":
        textResId = R.string.model_order_history_delivery_shipped;
        break;
      case "in-transit":
        textResId = R.string.model_order_history_delivery_in_transit;
        break;
      case "out-for-delivery":
        textResId = R.string.model_order_history_delivery_out_for_delivery;
        break;
      case "exception":
        textResId = R.string.model_order_history_delivery_exception;
        break;
      case "received":
        textResId = R.string.model_order_history_delivery_received;
        break;
      case "processing":
      default:
        break;
    }
    return textResId;
  }

  /**
   * Uses the same predicate order as getOrderStatusTextResId and returns the no-colon variant of
   * each string.
   */
  public static int getOrderStatusNoColonTextResId(Payment payment) {
    return payment.isSuccess() ? R.string.model_order_status_success_no_colon
      : payment.isPending() ? R.string.model_order_status_pending_no_colon
      : payment.isBalanceCheckFail() ? R.string.model_order_status_insufficient_balance_no_colon
      : payment.isEngineCallFail() ? R.string.model_order_status_error_no_colon
      : payment.isInitialized() ? R.string.model_order_status_initialized_no_colon
      : payment.isConfirmed() ? R.string.model_order_status_confirmed_no_colon
      : payment.isCanceledByAdmin() ? R.string.model_order_status_canceled_by_admin_no_colon
      : payment.isGemilangCallFailed() ? R.string.model_order_status_gemilang_call_fail_no_colon
      : R.string.model_order_status_unknown_no_colon;
  }

  /**
   * Uses the same order again and returns the consumer-facing string family.
   */
  public static int getConsumerOrderStatusTextResId(Payment payment) {
    return payment.isSuccess() ? R.string.model_consumer_order_status_success
      : payment.isPending() ? R.string.model_consumer_order_status_pending
      : payment.isBalanceCheckFail() ? R.string.model_consumer_order_status_insufficient_balance
      : payment.isEngineCallFail() ? R.string.model_consumer_order_status_error
      : payment.isInitialized() ? R.string.model_consumer_order_status_initialized
      : payment.isConfirmed() ? R.string.model_consumer_order_status_confirmed
      : payment.isCanceledByAdmin() ? R.string.model_consumer_order_status_canceled_by_admin
      : payment.isGemilangCallFailed() ? R.string.model_consumer_order_status_gemilang_call_fail
      : R.string.model_consumer_order_status_unknown;
  }

  /**
   * Starts from the yellow pending icon: success gives green, and only a non-pending payment with
   * a balance, engine or gemilang failure gives red. Every other state, such as confirmed or
   * canceled by admin, keeps the pending icon.
   */
  public static int getOrderStatusIconResId(Payment payment) {
    int iconResId = R.drawable.ic_pending_yellow_24dp;
    if (payment.isSuccess()) {
      iconResId = R.drawable.ic_sale_success_green_24dp;
    } else if (!payment.isPending()) {
      if (payment.isBalanceCheckFail() || payment.isEngineCallFail() || payment.isGemilangCallFailed()) {
        iconResId = R.drawable.ic_error_red_24dp;
      }
    }

    return iconResId;
  }
}
