/*
 * Serializable pair of a school id and name, both set through the constructor.
 */
package com.dorsarex.tappmarket.tuitionfee.models;

import java.io.Serializable;

public class School
  implements Serializable
{
  public String name;
  public long id;

  public School(long id, String name)
  {
    this.id = id;
    this.name = name;
  }
}
