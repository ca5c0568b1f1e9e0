/*
 * Pairs a total PaymentSummaryItem with a list of per-item PaymentSummaryItems; the no-argument
 * constructor leaves both null.
 */
package com.dorsarex.tappmarket.models.paymentHistory;

import java.util.List;

public class PaymentSummary {

  private PaymentSummaryItem total;
  private List<PaymentSummaryItem> items;

  public PaymentSummary() {
  }

  public PaymentSummary(PaymentSummaryItem total, List<PaymentSummaryItem> items) {
    this.total = total;
    this.items = items;
  }

  public List<PaymentSummaryItem> getItems() {
    return items;
  }

  public PaymentSummaryItem getTotal() {
    return total;
  }
}
