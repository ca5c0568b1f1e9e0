/*
 * Adapts the stepper fragment's become-agent handler to a View.OnClickListener. The private
 * constructor makes create the only factory.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.view.View;

/**
 * Forwards each click, with the clicked view, to the fragment's become-agent handler. It keeps a strong
 * reference to the fragment.
 */
final class StepperBecomeAgentClickListener implements View.OnClickListener {
  private final NetworkInvitationStepperFragment fragment;

  private StepperBecomeAgentClickListener(NetworkInvitationStepperFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NetworkInvitationStepperFragment fragment) {
    return new StepperBecomeAgentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Runs on the thread that delivers the click, which for Android views is the main thread.
    fragment.onBecomeAgentClick(view);
  }
}
