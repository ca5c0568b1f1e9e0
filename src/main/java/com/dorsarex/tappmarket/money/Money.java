/*
 * Formats and converts money amounts keyed by ISO 4217 code. Only PHP is treated as having a minor
 * unit: the amount helpers divide or multiply PHP by 100 and pass every other currency through
 * unchanged. createCurrencyFormat starts from the default locale's currency format and overrides
 * prefixes, suffixes and fraction digits for IDR, PHP and VND. Other valid codes keep the locale
 * pattern with only the currency swapped. An instance pairs a minor-unit amount with its Currency.
 */
package com.dorsarex.tappmarket.money;

import com.dorsarex.tappmarket.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;

/**
 * This class aims to provide support for formatting by ISO 4217 currency code,
 * storing minor units and displaying in major units according to currency format.
 */
public class Money implements Serializable {

  private long amount;      /* in currency minor units */
  private Currency currency;

  public  Money(long amount, Currency currency) {
    this.amount = amount;
    this.currency = currency;
  }

  public static NumberFormat currencyFormat(String currencyCode, boolean labeled) {
    return createCurrencyFormat(currencyCode, labeled, false);
  }

  /**
   * A PHP amount of 12345 is formatted as 123.45, while 12345 in IDR stays 12345 and is shown with
   * no fraction digits.
   */
  public static String formatAmount(String currencyCode, double amount) {
    double wholeAmount = amount;
    if ("PHP".equals(currencyCode)) {
      wholeAmount = amount / 100;
    }
    return currencyFormat(currencyCode, false).format(wholeAmount);
  }

  /** Formats an amount with a textual currency label instead of the symbol. */
  public static String formatLabeledAmount(String currencyCode, double amount) {
    double wholeAmount = amount;
    if ("PHP".equals(currencyCode)) {
      wholeAmount = amount / 100;
    }
    return currencyFormat(currencyCode, true).format(wholeAmount);
  }

  /**
   * This uses the same scaling as formatAmount, but the format it builds puts "+" before positive
   * amounts, so 500 and -500 show opposite signs.
   */
  public static String formatSignedAmount(String currencyCode, double amount) {
    double minorUnits = amount;
    // gotcha: php need /100
    if ("PHP".equals(currencyCode)) {
      minorUnits = amount / 100.0;
    }
    return ((DecimalFormat) createCurrencyFormat(currencyCode, false, true))
        .format(minorUnits);
  }

  /**
   * localeCode picks a text label ("Rp ", "PhP", "VND") over the symbol from currencySymbol.
   * showLessDecimals only adds "+" to the positive prefix. Each call builds a new NumberFormat, so
   * callers may change it freely.
   */
  public static NumberFormat createCurrencyFormat(String currencyCode, boolean localeCode, boolean showLessDecimals) {
    NumberFormat format = NumberFormat.getCurrencyInstance();
    try {
      // Currency.getInstance throws NullPointerException for a null code and
      // IllegalArgumentException for an unknown one, and both land in the fallback below.
      Currency instance = Currency.getInstance(currencyCode);
      format.setCurrency(instance);
      if ("IDR".equals(currencyCode)) {
        DecimalFormat decimalFormat = (DecimalFormat) format;
        String symbolPrefix = "Rp ";
        if (!localeCode) {
          symbolPrefix = currencySymbol(currencyCode) + "\u00A0" /*nbsp*/;
        }
        decimalFormat.setPositivePrefix(!showLessDecimals ? symbolPrefix : ("+" + symbolPrefix));
        decimalFormat.setNegativePrefix("-" + symbolPrefix);
        decimalFormat.setPositiveSuffix("");
        decimalFormat.setNegativeSuffix("");
        decimalFormat.setMaximumFractionDigits(0);
      } else if ("PHP".equals(currencyCode)) {
        DecimalFormat decimalFormat = (DecimalFormat) format;
        String symbolPrefix = localeCode ? "PhP" : currencySymbol(currencyCode);
        decimalFormat.setPositivePrefix(!showLessDecimals ? symbolPrefix : ("+" + symbolPrefix));
        decimalFormat.setNegativePrefix("-" + symbolPrefix);
        decimalFormat.setPositiveSuffix("");
        decimalFormat.setNegativeSuffix("");
        decimalFormat.setMaximumFractionDigits(2);
      } else if ("VND".equals(currencyCode)) {
        DecimalFormat decimalFormat = (DecimalFormat) format;
        String symbol = localeCode ? "VND" : currencySymbol(currencyCode);
        // VND puts its symbol after the number, which matches RIGHT in symbolPosition; only the
        // sign goes in front.
        decimalFormat.setPositivePrefix(!showLessDecimals ? "" : "+");
        decimalFormat.setNegativePrefix("-");
        decimalFormat.setPositiveSuffix(symbol);
        decimalFormat.setNegativeSuffix(symbol);
        decimalFormat.setMaximumFractionDigits(0);
      }
    } catch (NullPointerException | IllegalArgumentException e) {
      /* unknown currency code: fall back to a plain symbol prefix */
      DecimalFormat decimalFormat = (DecimalFormat) format;
      // currencySymbol gives "" for a blank code, the code itself when it has up to three
      // characters, and "" when it is longer. So an unknown "AB" becomes the prefix "AB".
      String symbol = currencySymbol(currencyCode);
      decimalFormat.setPositivePrefix(showLessDecimals ? "+"+symbol : symbol);
      decimalFormat.setNegativePrefix("-"+symbol);
      decimalFormat.setPositiveSuffix("");
      decimalFormat.setNegativeSuffix("");
      decimalFormat.setMaximumFractionDigits(2);
    }
    return format;
  }

  /**
   * Formats a minor unit amount as a whole amount without fraction digits.
   */
  public static String formatMinorAmount(String currencyCode, long minorUnitsAmount) {
    // Integer division cuts PHP to whole units, so 12399 becomes 123 and -150 becomes -1.
    long amount = minorUnitsAmount;
    if ("PHP".equals(currencyCode)) {
      amount = minorUnitsAmount / 100;
    }

    NumberFormat format = currencyFormat(currencyCode, false);
    format.setMaximumFractionDigits(0);
    return format.format(amount);
  }

  /**
   * Returns the display symbol for a currency code; unknown codes of up to
   * three characters are returned as they are.
   */
  public static String currencySymbol(String currencyCode) {
    String currencySymbol = currencyCode;
    if (StringUtils.isBlank(currencyCode)) {
      return "";
    }
    if (currencyCode.equals("IDR")) {
      currencySymbol = "Rp";
    } else if (currencyCode.equals("PHP")) {
      currencySymbol = "\u20B1";
    } else if (currencyCode.equals("VND")) {
      currencySymbol = "\u20AB";
    } else if (currencyCode.length() > 3) {
      currencySymbol = "";
    }
    return currencySymbol;
  }

  public enum SymbolPosition { LEFT, RIGHT }

  public static int symbolLength(String currencyCode) {
    // Gives 2 for IDR, 1 for PHP and VND, 0 for null, and the code's own length for any other
    // code, even where currencySymbol would show "".
    int length = 0;
    if (currencyCode != null) {
      switch (currencyCode) {
        case "IDR": length = "Rp".length(); break;
        case "PHP": length = "\u20B1".length(); break;
        case "VND": length = "\u20AB".length(); break;
        default: length = currencyCode.length();
      }
    }
    return length;
  }

  public static SymbolPosition symbolPosition(String currencyCode) {
    // Only VND is RIGHT and every other code stays LEFT, but a null code throws
    // NullPointerException at the switch.
    SymbolPosition position = SymbolPosition.LEFT;
    switch (currencyCode) {
      case "IDR": position = SymbolPosition.LEFT; break;
      case "PHP": position = SymbolPosition.LEFT; break;
      case "VND": position = SymbolPosition.RIGHT; break;
    }
    return position;
  }

  /**
   * Converts a major unit amount to minor units.
   */
  public static long decimalToMinorUnits(String currencyCode, BigDecimal major) {
    long minorUnits;
    if ("PHP".equals(currencyCode)) {
      // longValue drops any fraction left after scaling, so 12.345 PHP gives 1234 and 12.9 IDR
      // gives 12.
      minorUnits = major.multiply(new BigDecimal( 100)).longValue();
    } else {
      minorUnits = major.longValue();
    }
    return minorUnits;
  }

  public static long wholeToMinorUnits(String currencyCode, long major) {
    long minorUnits;
    if ("PHP".equals(currencyCode)) {
      minorUnits = major * 100;
    } else {
      minorUnits = major;
    }
    return minorUnits;
  }

  /** Converts minor units back to whole units.
    @param currencyCode ISO 4217 currency code
    @param minorUnits the amount in minor units
   */
  public static long minorToWholeUnits(String currencyCode, long minorUnits) {
    if ("PHP".equals(currencyCode)) {
      return minorUnits / 100;
    }
    return minorUnits;
  }

  public String formatDisplay() {
    // Math.abs drops the sign, so -500 and 500 display the same.
    return formatAmount(currency.getCurrencyCode(), Math.abs(amount));
  }

  public long getAmount() {
    return amount;
  }

  public Currency getCurrency() {
    return currency;
  }
}
