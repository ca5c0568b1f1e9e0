/*
 * Request body pairing an inquiry id with a list of bill id strings, which Gson writes under the
 * keys inquiry-id and bill-ids; the constructor stores the list by reference.
 */
package com.dorsarex.tappmarket.tuitionfee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StartTuitionPaymentRequestBody
  implements Serializable
{

  @SerializedName("inquiry-id")
  public long inquiryId;

  @SerializedName("bill-ids")
  public List<String> billIds;

  public StartTuitionPaymentRequestBody(long inquiryId, List<String> billIds)
  {
    this.inquiryId = inquiryId;
    this.billIds = billIds;
  }
}
