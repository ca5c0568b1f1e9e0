/*
 * Binds three InvitationStepperStepView fields of a NetworkInvitationStepperFragment, stepperStep2
 * to stepperStep4, and clears them again in unbind. Each lookup throws if its id is missing or the
 * view is not of that type.
 */
package com.dorsarex.tappmarket.networkinvitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public final class NetworkInvitationStepperFragmentBinding implements Unbinder {
  private NetworkInvitationStepperFragment fragment;

  public NetworkInvitationStepperFragmentBinding(NetworkInvitationStepperFragment fragment, Finder finder, Object source) {
    this.fragment = fragment;

    fragment.stepperStep2 = finder.findRequiredViewAsType(source, R.id.stepper_step_2, "field 'stepperStep2'", InvitationStepperStepView.class);
    fragment.stepperStep3 = finder.findRequiredViewAsType(source, R.id.stepper_step_3, "field 'stepperStep3'", InvitationStepperStepView.class);
    fragment.stepperStep4 = finder.findRequiredViewAsType(source, R.id.stepper_step_4, "field 'stepperStep4'", InvitationStepperStepView.class);
  }

  @Override
  public void unbind() {
    NetworkInvitationStepperFragment fragment = this.fragment;
    // A null fragment field means unbind already ran, so a second call throws
    // IllegalStateException.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    fragment.stepperStep2 = null;
    fragment.stepperStep3 = null;
    fragment.stepperStep4 = null;

    this.fragment = null;
  }
}
