/*
 * Click listener that calls the stepper fragment's onJoinClick with the clicked view. Its fragment
 * reference is final and set once, so one listener always targets the same fragment.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

final class StepperJoinClickListener implements View.OnClickListener {
  private final NetworkInvitationStepperFragment fragment;

  private StepperJoinClickListener(NetworkInvitationStepperFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NetworkInvitationStepperFragment fragment) {
    return new StepperJoinClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onJoinClick(view);
  }
}
