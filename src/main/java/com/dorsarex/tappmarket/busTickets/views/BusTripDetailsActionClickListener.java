package com.dorsarex.tappmarket.busTickets.views;

import android.view.View;

/**
 * Forwards clicks to the fragment's onOutboundHeaderClick, passing the clicked view along.
 */
final class BusTripDetailsActionClickListener implements View.OnClickListener {
  private final BusTripDetailsFragment fragment;

  private BusTripDetailsActionClickListener(BusTripDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onOutboundHeaderClick(view);
  }

  /**
   * Each call returns a new listener bound to the given fragment.
   */
  public static View.OnClickListener create(BusTripDetailsFragment fragment) {
    return new BusTripDetailsActionClickListener(fragment);
  }
}
