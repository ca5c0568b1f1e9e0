/*
 * One page of payment history, plus a flag telling whether more pages follow, with no setters.
 */
package com.dorsarex.tappmarket.models.paymentHistory;

import com.dorsarex.tappmarket.models.products.Payment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaymentHistoryPage {

  private List<Payment> history;
  private boolean hasMore;

  /**
   * Treats the last entry of history as the earliest sale; returns null on a null or empty list.
   */
  public Date getEarliestSaleTime() {
    if (history == null || history.isEmpty()) return null;
    final Payment payment = history.get(history.size() - 1);
    return payment.getSaleTime();
  }

  public List<Payment> getHistory() {
    if (history == null) return new ArrayList<Payment>();
    return history;
  }

  public boolean hasMore() {
    return hasMore;
  }

}
