/*
 * Response read by Gson that holds an inquiry id, a single Student taken from the student key, and
 * the list of bills.
 */
package com.dorsarex.tappmarket.tuitionfee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InquiryResponse
  implements Serializable
{

  @SerializedName("inquiry-id")
  public long inquiryId;

  @SerializedName("student")
  public Student payingStudent;
  public ArrayList<Bill> bills;
}
