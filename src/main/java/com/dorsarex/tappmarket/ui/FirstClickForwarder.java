package com.dorsarex.tappmarket.ui;

import android.view.View;

/**
 * Forwards clicks to the activity's toggle handler.
 */
final class FirstClickForwarder implements View.OnClickListener {
  private final BaseTopLevelActivity activity;

  private FirstClickForwarder(BaseTopLevelActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BaseTopLevelActivity activity) {
    return new FirstClickForwarder(activity);
  }

  @Override public void onClick(View view) {
    activity.onToggleClick(view);
  }
}
