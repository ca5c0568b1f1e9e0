/*
 * Offset callback that forwards each offset percentage to AppBarOffsetHelper.setViewAlpha for the
 * one view it was created with.
 */
package com.dorsarex.tappmarket.util;

import android.view.View;

final class ViewAlphaSetter implements AppBarOffsetHelper.OffsetCallback {
  private final View view;

  private ViewAlphaSetter(View view) {
    this.view = view;
  }

  public static AppBarOffsetHelper.OffsetCallback create(View view) {
    return new ViewAlphaSetter(view);
  }

  @Override
  public void onOffset(float verticalOffsetPercent) {
    AppBarOffsetHelper.setViewAlpha(view, verticalOffsetPercent);
  }
}
