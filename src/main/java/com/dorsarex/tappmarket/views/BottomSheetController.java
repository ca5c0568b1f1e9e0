package com.dorsarex.tappmarket.views;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

public class BottomSheetController {
  final View view;
  final int expandedState;
  final int hiddenState;

  public BottomSheetController(View view, int expandedState, int hiddenState) {
    this.view = view;
    this.expandedState = expandedState;
    this.hiddenState = hiddenState;
  }

  /**
   * Looks up the behavior on every call, so the view must stay attached to a BottomSheetBehavior.
   */
  public BottomSheetBehavior getBehavior() {
    return BottomSheetBehavior.from(view);
  }

  /**
   * Returns false and leaves the state unchanged when isNotExpanded() is true. Otherwise it sets
   * hiddenState and returns true.
   */
  public boolean hideIfExpanded() {
    if (isNotExpanded()) {
      return false;
    }
    getBehavior().setState(hiddenState);
    return true;
  }

  public void hide() {
    getBehavior().setState(hiddenState);
  }

  public void expand() {
    getBehavior().setState(expandedState);
  }

  // True when the sheet is in any state other than expandedState.
  public boolean isNotExpanded() {
    return getBehavior().getState() != expandedState;
  }
}
