/*
 * Butter Knife binder that returns a new JoinNetworkFragmentBinding made from the given finder,
 * fragment and source.
 */
package com.dorsarex.tappmarket.networkinvitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class JoinNetworkFragment_ViewBinder implements ViewBinder<JoinNetworkFragment> {
  @Override
  public Unbinder bind(Finder finder, JoinNetworkFragment target, Object source) {
    return new JoinNetworkFragmentBinding<>(target, finder, source);
  }
}
