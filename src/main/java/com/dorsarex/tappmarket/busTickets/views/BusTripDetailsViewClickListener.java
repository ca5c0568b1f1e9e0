/*
 * Click listener that passes each click and its view to the trip details fragment's
 * onReturnHeaderClick. create returns a new instance tied to the given fragment.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;

final class BusTripDetailsViewClickListener implements View.OnClickListener {
  private final BusTripDetailsFragment fragment;

  private BusTripDetailsViewClickListener(BusTripDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onReturnHeaderClick(view);
  }

  public static View.OnClickListener create(BusTripDetailsFragment fragment) {
    return new BusTripDetailsViewClickListener(fragment);
  }
}
