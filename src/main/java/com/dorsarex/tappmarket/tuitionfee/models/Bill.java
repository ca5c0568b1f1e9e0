/*
 * Holds one tuition bill as a serializable value whose identity is its id. equals and hashCode
 * look only at id, so bills can be found or deduplicated in collections regardless of amount, text
 * or the user's local checked flag.
 */
package com.dorsarex.tappmarket.tuitionfee.models;

import java.io.Serializable;

/**
 * One unpaid tuition bill of a student, as the bill inquiry returns it. The amount is a whole
 * value in the given currency. "checked" is only local state: whether the user picked the bill.
 */
public class Bill
  implements Serializable
{
  public String id;
  public String name;
  public String description;
  public long amount;
  public String currency;
  /**
   * The field is transient, so a deserialized bill always comes back unchecked.
   */
  private transient boolean checked;

  public Bill(String id, String name, String description, long amount, String currency)
  {
    this.id = id;
    this.name = name;
    this.description = description;
    this.amount = amount;
    this.currency = currency;
  }

  public boolean isChecked()
  {
    return checked;
  }

  public void setChecked(boolean checked)
  {
    this.checked = checked;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (!(o instanceof Bill)) return false;
    Bill other = (Bill) o;
    // Example: two bills with id "A" are equal even with different amounts, and two bills with
    // null ids are also equal.
    return id != null ? id.equals(other.id) : other.id == null;
  }

  @Override
  public int hashCode()
  {
    // This agrees with equals: equal ids give equal hashes, and a null id hashes to 0.
    return id != null ? id.hashCode() : 0;
  }
}
