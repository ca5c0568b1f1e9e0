/*
 * Rx mapping function that returns true when StringUtils.isBlank reports the string as not blank;
 * it has no fields, so one shared instance is reused.
 */
package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import com.dorsarex.tappmarket.util.StringUtils;

import rx.functions.Func1;

final class NotBlankFilter
  implements Func1<String, Boolean>
{
  private static final NotBlankFilter INSTANCE = new NotBlankFilter();

  private NotBlankFilter() {
  }

  public static Func1<String, Boolean> getInstance() {
    return INSTANCE;
  }

  @Override
  public Boolean call(String s) {
    return Boolean.valueOf(!StringUtils.isBlank(s));
  }
}
