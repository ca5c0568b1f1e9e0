/*
 * Read-only summary of sales for one product and merchant in one currency: the count of sales,
 * total sale value, profit and title. The no-argument constructor leaves the strings null and the
 * numbers zero. The full constructor sets every field, and only getters follow.
 */
package com.dorsarex.tappmarket.models.paymentHistory;

public class PaymentSummaryItem {

  private String currency;
  private String merchant;
  private long productId;
  private double profit;
  private long saleCount;
  private double saleValue;
  private String title;

  public PaymentSummaryItem() {
  }

  public PaymentSummaryItem(String currency, String merchant, long productId, double profit, long saleCount,
                            double saleValue, String title) {
    this.currency = currency;
    this.merchant = merchant;
    this.productId = productId;
    this.profit = profit;
    this.saleCount = saleCount;
    this.saleValue = saleValue;
    this.title = title;
  }

  public String getCurrency() {
    return currency;
  }

  public String getMerchant() {
    return merchant;
  }

  public long getProductId() {
    return productId;
  }

  public double getProfit() {
    return profit;
  }

  public long getSaleCount() {
    return saleCount;
  }

  public double getSaleValue() {
    return saleValue;
  }

  public String getTitle() {
    return title;
  }
}
