/*
 * Butter Knife binder that returns a new InvitationStepperStepBinding made from the given finder,
 * step view and source.
 */
package com.dorsarex.tappmarket.networkinvitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class InvitationStepperStepView_ViewBinder implements ViewBinder<InvitationStepperStepView> {
  @Override
  public Unbinder bind(Finder finder, InvitationStepperStepView target, Object source) {
    return new InvitationStepperStepBinding<>(target, finder, source);
  }
}
