/*
 * Forwards each click to the wrapped PickContactButton's onPickContactClicked, passing the clicked
 * view along; create() is the only way to build one.
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

final class PickContactButtonClickListener implements View.OnClickListener {
  private final PickContactButton button;

  private PickContactButtonClickListener(PickContactButton button) {
    this.button = button;
  }

  public static View.OnClickListener create(PickContactButton button) {
    return new PickContactButtonClickListener(button);
  }

  @Override
  public void onClick(android.view.View view) {
    button.onPickContactClicked(view);
  }
}
