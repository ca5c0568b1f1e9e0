package com.dorsarex.tappmarket.models.validation;

import com.dorsarex.tappmarket.models.products.Product;

import java.util.regex.Pattern;

public class ProductValidation {

  private static boolean isValidPlnId(String plnId) {
    // As for phone numbers, only whitespace, hyphens and dots may come around the digits;
    // the count runs from 2 to 32.
    Pattern phonePattern = Pattern.compile("^\\+?[\\s\\-\\.]*(\\d[\\s\\-\\.]*){2,32}$");
    // matches() requires the whole string to fit, and a null argument would throw, which the
    // public callers check for first.
    return phonePattern.matcher(plnId).matches();
  }

  public static boolean isValidPlnIdForBillingProduct(String plnId) {
    return plnId != null && isValidPlnId(plnId);
  }

  public static boolean validPlnIdForProduct(String plnId, Product product) {
    // A null product is always invalid; a non-electricity product is valid whatever the id.
    boolean valid = false;
    if (product != null) {
      if (product.isElectricityProduct()) {
        if (plnId != null) {
          valid = isValidPlnId(plnId);
        }
      } else {
        valid = true;
      }
    }
    return valid;
  }
}
