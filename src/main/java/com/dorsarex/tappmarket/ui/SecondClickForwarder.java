/*
 * Click listener bound to a BaseTopLevelActivity that forwards every click, with the clicked view,
 * to onBasketClick.
 */
package com.dorsarex.tappmarket.ui;

import android.view.View;

final class SecondClickForwarder implements View.OnClickListener {
  private final BaseTopLevelActivity activity;

  private SecondClickForwarder(BaseTopLevelActivity activity) {
    this.activity = activity;
  }

  /**
   * A new listener is created on each call; none is cached.
   */
  public static View.OnClickListener create(BaseTopLevelActivity activity) {
    return new SecondClickForwarder(activity);
  }

  @Override public void onClick(View view) {
    activity.onBasketClick(view);
  }
}
