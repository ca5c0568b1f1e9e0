/*
 * Request body that identifies a student by id and phone number, written by Gson under the keys
 * student-id and student-phone; both values are stored as given, with no checks.
 */
package com.dorsarex.tappmarket.tuitionfee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentInfoRequestBody
  implements Serializable
{

  @SerializedName("student-id")
  public String studentId;

  @SerializedName("student-phone")
  public String studentPhoneNumber;

  public StudentInfoRequestBody(String studentId, String studentPhoneNumber)
  {
    this.studentId = studentId;
    this.studentPhoneNumber = studentPhoneNumber;
  }
}
