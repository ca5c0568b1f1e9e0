/*
 * Payment quote read by Gson, holding a payment id, a currency and five long amounts. The
 * hyphenated keys such as bill-amount and customer-pays map to camel-case fields, while fees and
 * currency use their field names directly.
 */
package com.dorsarex.tappmarket.tuitionfee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartTuitionPaymentResponse
  implements Serializable
{

  @SerializedName("payment-id")
  public String paymentId;

  /**
   * Because of SerializedName, the JSON key is fixed, so renaming billAmmount would not change
   * parsing.
   */
  @SerializedName("bill-amount")
  public long billAmmount;
  public long fees;

  @SerializedName("agent-commission")
  public long agentCommission;

  @SerializedName("customer-pays")
  public long customerPays;

  @SerializedName("agent-pays")
  public long agentPays;
  public String currency;

  public StartTuitionPaymentResponse(String paymentId, long billAmmount, long fees, long agentCommission, long customerPays, long agentPays, String currency)
  {
    this.paymentId = paymentId;
    this.billAmmount = billAmmount;
    this.fees = fees;
    this.agentCommission = agentCommission;
    this.customerPays = customerPays;
    this.agentPays = agentPays;
    this.currency = currency;
  }
}
