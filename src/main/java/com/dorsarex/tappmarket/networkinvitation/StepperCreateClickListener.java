package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to the fragment's create handler. It keeps a strong
 * reference to the fragment.
 */
final class StepperCreateClickListener implements View.OnClickListener {
  private final NetworkInvitationStepperFragment fragment;

  private StepperCreateClickListener(NetworkInvitationStepperFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NetworkInvitationStepperFragment fragment) {
    return new StepperCreateClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onCreateClick(view);
  }
}
