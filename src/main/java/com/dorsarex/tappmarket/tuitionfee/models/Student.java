/*
 * Holds two public, mutable fields set by the constructor with no validation. Serializable lets it
 * travel in an Intent or Bundle.
 */
package com.dorsarex.tappmarket.tuitionfee.models;

import java.io.Serializable;

/**
 * The student found by a bill inquiry: the school's student id and the student's name.
 */
public class Student
  implements Serializable
{
  public String id;
  public String name;

  public Student(String id, String name)
  {
    this.id = id;
    this.name = name;
  }
}
