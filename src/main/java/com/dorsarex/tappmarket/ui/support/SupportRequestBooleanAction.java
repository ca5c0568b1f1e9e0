/*
 * Action1 that passes each emitted Boolean to SupportRequestActivity.setSendEnabled, which sets
 * whether sending is enabled.
 */
package com.dorsarex.tappmarket.ui.support;

import rx.functions.Action1;

final class SupportRequestBooleanAction implements Action1 {
  private final SupportRequestActivity activity;

  private SupportRequestBooleanAction(SupportRequestActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SupportRequestActivity activity) {
    return new SupportRequestBooleanAction(activity);
  }

  @Override
  public void call(Object enabled) {
    // Values that are not Booleans throw ClassCastException.
    this.activity.setSendEnabled((Boolean) enabled);
  }
}
