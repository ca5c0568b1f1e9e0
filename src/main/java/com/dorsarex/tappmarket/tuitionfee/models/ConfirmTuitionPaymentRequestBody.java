/*
 * Request body with a status and a payer phone; Gson writes the phone under the key payer-phone
 * and the status under its field name.
 */
package com.dorsarex.tappmarket.tuitionfee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmTuitionPaymentRequestBody
  implements Serializable
{
  public String status;

  @SerializedName("payer-phone")
  public String payerPhone;

  public ConfirmTuitionPaymentRequestBody(String status, String payerPhone)
  {
    this.status = status;
    this.payerPhone = payerPhone;
  }
}
