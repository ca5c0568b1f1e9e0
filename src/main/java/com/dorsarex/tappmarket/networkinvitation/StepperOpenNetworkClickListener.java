/*
 * Click listener that forwards every click to the stepper fragment's onOpenNetworkClick, passing
 * along the clicked view unchanged.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

final class StepperOpenNetworkClickListener implements View.OnClickListener {
  private final NetworkInvitationStepperFragment fragment;

  private StepperOpenNetworkClickListener(NetworkInvitationStepperFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NetworkInvitationStepperFragment fragment) {
    return new StepperOpenNetworkClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onOpenNetworkClick(view);
  }
}
