/*
 * Butter Knife binder that returns a new NetworkInvitationStepperFragmentBinding made from the
 * given finder, fragment and source.
 */
package com.dorsarex.tappmarket.networkinvitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class NetworkInvitationStepperFragment_ViewBinder implements ViewBinder<NetworkInvitationStepperFragment> {
  @Override
  public Unbinder bind(Finder finder, NetworkInvitationStepperFragment target, Object source) {
    return new NetworkInvitationStepperFragmentBinding(target, finder, source);
  }
}
