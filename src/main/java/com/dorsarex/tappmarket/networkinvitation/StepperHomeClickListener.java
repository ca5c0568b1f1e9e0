/*
 * Click listener that passes each click and its view to the stepper fragment's onHomeClick. The
 * constructor is private, so create is the only way to build one.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

final class StepperHomeClickListener implements View.OnClickListener {
  private final NetworkInvitationStepperFragment fragment;

  private StepperHomeClickListener(NetworkInvitationStepperFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NetworkInvitationStepperFragment fragment) {
    return new StepperHomeClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onHomeClick(view);
  }
}
