/*
 * Serializable description of a mobile operator: a name, a list of regular-expression strings and
 * the product-category ids linked to it. equals and hashCode compare all three fields, and List
 * equality is order-sensitive. update widens the pattern list in place, which changes hashCode.
 */
package com.dorsarex.tappmarket.models.mobileOperatorRegex;

import com.dorsarex.tappmarket.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileOperator implements Serializable {
  private String name;
  private List<Long> productCategoryIds;
  private List<String> regexp;

  public MobileOperator(String name, List<String> regexp, List<Long> productCategoryIds) {
    this.name = name;
    this.productCategoryIds = productCategoryIds;
    this.regexp = regexp;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MobileOperator that = (MobileOperator) o;

    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (regexp != null ? !regexp.equals(that.regexp) : that.regexp != null) return false;
    return productCategoryIds != null ? productCategoryIds.equals(that.productCategoryIds) : that.productCategoryIds == null;

  }

  public String getName() {
    return name;
  }

  public List<Long> getProductCategoryIds() {
    return productCategoryIds;
  }

  public List<String> getRegexp() {
    return regexp;
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (regexp != null ? regexp.hashCode() : 0);
    result = 31 * result + (productCategoryIds != null ? productCategoryIds.hashCode() : 0);
    return result;
  }

  // Adds, for each pattern, a variant whose trailing {...} group is replaced by "*".
  public void update() {
    // Works on a copy so the loop can read regexp while new patterns are gathered, and so the
    // originals survive the clear below.
    List<String> list = new ArrayList<String>();
    list.addAll(regexp);
    for (String aRegexp : regexp) {
      // For example "^0812[0-9]{7}" becomes "^0812[0-9]*"; a pattern with no trailing brace group
      // is copied unchanged.
      String copy = aRegexp.replaceAll("\\{[^\\{\\}]*\\}$", "*");
      list.add(copy);
    }
    // regexp is cleared and refilled in place, so it must be a mutable list, and every holder of
    // the same list reference sees the result.
    regexp.clear();
    regexp.addAll(CollectionUtils.removeDuplicates(list));
  }
}
