/*
 * Serializable result of a bill lookup that keeps the customer, amounts, currency and display data
 * given to its constructor and turns the amounts into text through Money.formatAmount in this
 * response's currency. The status string decides hasError, and the total charge is derived from
 * the bill amount and fee rather than stored.
 */
package com.dorsarex.tappmarket.models.products;

import com.dorsarex.tappmarket.models.specificInput.Display;
import com.dorsarex.tappmarket.money.Money;

import java.io.Serializable;

public class BillInquiryResponse implements Serializable {

    private String customerId;
    private int responseCode;
    private String status;
    private String customerName;
    private long billAmount;
    private long totalFee;
    private long amountToPay;
    private String currency;
    private Display display;
    private long inquiryId;

    public BillInquiryResponse(String customerId, int responseCode, String status, String customerName, long billAmount, long totalFee, String currency, Display display) {
        this.customerId = customerId;
        this.responseCode = responseCode;
        this.status = status;
        this.customerName = customerName;
        this.billAmount = billAmount;
        this.totalFee = totalFee;
        this.currency = currency;
        this.display = display;
    }

    /**
     * Every formatted getter goes through here, so all amounts are rendered with the same currency
     * field.
     */
    private String getFormattedPrice(long price) {
        return Money.formatAmount(currency, price);
    }

    public long getAmountToPay() {
        return amountToPay;
    }

    public long getBillAmount() {
        return billAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Display getDisplay() {
        return display;
    }

    public String getFormattedBillAmount() {
        return getFormattedPrice(billAmount);
    }

    public String getFormattedFee() {
        return getFormattedPrice(totalFee);
    }

    public String getFormattedTotalCharge() {
        return getFormattedPrice(getTotalCharge());
    }

    public long getInquiryId() {
        return inquiryId;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Sum of the bill and the fee, e.g. 100000 + 2500 = 102500; getFormattedTotalCharge formats
     * this value.
     */
    public long getTotalCharge() {
        return billAmount + totalFee;
    }

    public long getTotalFee() {
        return totalFee;
    }

    /**
     * Only the statuses "bill-found" and "success" count as non-errors; any other status string
     * reports an error.
     */
    public boolean hasError() {
        return !getStatus().equals("bill-found") && !getStatus().equals("success");
    }
}
