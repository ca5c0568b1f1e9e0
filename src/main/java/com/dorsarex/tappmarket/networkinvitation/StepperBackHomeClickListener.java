/*
 * Click listener that forwards each click, with the clicked view, to the stepper fragment's
 * onBackHomeClick. It holds the fragment it was created with for as long as the listener lives.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

final class StepperBackHomeClickListener implements View.OnClickListener {
  private final NetworkInvitationStepperFragment fragment;

  private StepperBackHomeClickListener(NetworkInvitationStepperFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NetworkInvitationStepperFragment fragment) {
    return new StepperBackHomeClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackHomeClick(view);
  }
}
