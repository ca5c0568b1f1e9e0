package com.dorsarex.tappmarket.util;

public class AssertUtils {
  public static <T> T requireNonNull(T value) {
    return requireNonNullWithMessage("assertNotNull() on a null variable", value);
  }

  // No check is performed; the value is returned unchanged.
  public static <T> T requireNonNullWithMessage(String message, T value) {
    return value;
  }
}
