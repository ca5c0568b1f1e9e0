/*
 * Serializable status of a customer's shippable order, shaped for Gson: @SerializedName maps
 * hyphenated JSON keys onto Java fields. The outer object holds the status string, customer,
 * payment totals, creation time, receipt URL and a list of ShippableOrders, each naming a merchant
 * and carrying its items and shipping-status history. The is… predicates test status against fixed
 * strings, and getShippingFee sums fees across orders. ShippableOrder.getDeliveryStatusOfSale
 * turns the latest shipping status into localized text through Android resources. All nested
 * classes are inner, not static, so each instance belongs to an enclosing ShippableOrderStatus.
 */
package com.dorsarex.tappmarket.models.paymentHistory;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.views.PaymentStatusResources;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ShippableOrderStatus implements Serializable {

  public final String qrItemId;
  public final String status;
  @SerializedName("customer-shippable-order-id")
  public final String customerOrderId;
  public final Customer customer;
  public final List<ShippableOrder> orders;
  public final Payment payment;
  public final Date createdAt;
  public final String receiptUrl;


  public ShippableOrderStatus(String qrItemId, String status, String customerOrderId, Customer customer,
                              Payment payment, List<ShippableOrder> orders, String receiptUrl, Date createdAt) {
    this.qrItemId = qrItemId;
    this.status = status;
    this.customerOrderId = customerOrderId;
    this.customer = customer;
    this.orders = orders;
    this.payment = payment;
    this.createdAt = createdAt;
    this.receiptUrl = receiptUrl;
  }

  /**
   * Each predicate calls equals on the literal, so a null status yields false rather than an
   * exception, and at most one predicate is true at a time.
   */
  public boolean isGemilangCallFailed() {
    return "gemilang-call-fail".equals(status);
  }

  public boolean isBalanceCheckFail() {
    return "balance-check-fail".equals(status);
  }

  public boolean isEngineCallFail() {
    return "engine-call-fail".equals(status);
  }

  public boolean isCanceledByAdmin() {
    return "canceled-by-admin".equals(status);
  }

  public boolean isSuccess() {
    return "success".equals(status);
  }

  public boolean isInitialized() {
    return "initialized".equals(status);
  }

  public boolean isPending() {
    return "pending".equals(status);
  }

  public boolean isConfirmed() {
    return "confirmed".equals(status);
  }

  /**
   * Sums the shippingFee of every order into a long and returns 0 for an empty list; orders must
   * be non-null. For two orders with fees 5000 and 7000 the result is 12000.
   */
  public long getShippingFee() {
    long shippingFee = 0;
    for (ShippableOrder order : orders) {
      shippingFee += order.shippingFee;
    }
    return shippingFee;
  }

  public class Payment implements Serializable {
    public final long totalSaleAmount;
    public final long totalCommission;
    public final String currency;

    /**
     * The int arguments widen to the long fields.
     */
    public Payment(int totalSaleAmount, int totalCommission, String currency) {
      this.totalSaleAmount = totalSaleAmount;
      this.totalCommission = totalCommission;
      this.currency = currency;
    }
  }

  public class Customer implements Serializable {
    public final String customerName;
    @SerializedName("email-address")
    public final String customerEmail;
    @SerializedName("phone-number")
    public final String customerPhone;
    public final String city;
    public final String postcode;
    @SerializedName("address-1")
    public final String address1;
    @SerializedName("address-2")
    public final String address2;
    @SerializedName("region")
    public final Region region;

    /**
     * Parameter order (name, phone, email, city, address1, address2, postcode, region) differs
     * from field declaration order, and callers must follow the parameters.
     */
    public Customer(String customerName, String customerPhone, String customerEmail, String city, String address1, String address2, String postcode, Region region) {
      this.customerName = customerName;
      this.customerEmail = customerEmail;
      this.customerPhone = customerPhone;
      this.city = city;
      this.address1 = address1;
      this.address2 = address2;
      this.postcode = postcode;
      this.region = region;
    }
  }

  public class Region implements Serializable {
    public final String region1;
    public final String region2;

    public Region(String region1, String region2) {
      this.region1 = region1;
      this.region2 = region2;
    }
  }

  public class ShippableOrder implements Serializable {
    public final String shippableOrderId;
    public final String currency;
    public final long shippingFee;
    public final long total;
    public final String trackingNo;
    public final String courier;
    public final String merchantName;
    public final String merchantEmail;
    public final String merchantPhoneNumber;
    public final List<ShippableItem> items;
    public final List<ShippingStatus> shippingStatus;

    /**
     * The int shippingFee and total widen to the long fields.
     */
    public ShippableOrder(String shippableOrderId, String currency, int shippingFee, int total, String trackingNo,
                          String courier, String merchantName, String merchantEmail, String merchantPhoneNumber,
                          List<ShippableItem> items, List<ShippingStatus> shippingStatus) {

      this.shippableOrderId = shippableOrderId;
      this.currency = currency;
      this.shippingFee = shippingFee;
      this.total = total;
      this.trackingNo = trackingNo;
      this.courier = courier;
      this.merchantName = merchantName;
      this.merchantEmail = merchantEmail;
      this.merchantPhoneNumber = merchantPhoneNumber;
      this.items = items;
      this.shippingStatus = shippingStatus;
    }

    /**
     * Builds the localized status label followed by a space, then appends the text for the latest
     * shipping status. With no status entries, whether null or empty, only the label and space are
     * returned.
     */
    public String getDeliveryStatusOfSale(Context context) {
      String string = context.getString(R.string.model_order_history_status) + " ";
      if (shippingStatus == null || shippingStatus.size() <= 0) return string;
      // The last list entry is taken as the current status; for entries [A, B] the text for B is
      // shown.
      ShippableOrderStatus.ShippingStatus shippingStatusData = shippingStatus.get(shippingStatus.size() - 1);
      // PaymentStatusResources maps the raw status string to a string resource id, which context
      // then resolves to text.
      final int textResId = PaymentStatusResources.getDeliveryStatusTextResId(shippingStatusData.status);
      return string + context.getString(textResId);
    }
  }

  public class ShippableItem implements Serializable {
    public final int quantity;
    public final long productId;
    public final String productName;
    public final String productDescription;
    public final String currency;
    public final long price;
    public final String imageUrl;

    public ShippableItem(int quantity, long productId, String productName, String productDescription, String currency,
                         int price, String imageUrl) {

      this.quantity = quantity;
      this.productId = productId;
      this.productName = productName;
      this.productDescription = productDescription;
      this.currency = currency;
      this.price = price;
      this.imageUrl = imageUrl;
    }

    public String getFormattedPrice() {
      // price is widened to double and formatted together with the item's currency by
      // Money.formatAmount.
      return Money.formatAmount(currency, (double) price);
    }
  }

  public class ShippingStatus implements Serializable {

    public final String status;

    public ShippingStatus(String status) {
      this.status = status;
    }
  }
}
