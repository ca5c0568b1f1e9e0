/*
 * Butter Knife binder that returns a new CreateEditNetworkFragmentViewBinding made from the given
 * finder, fragment and source.
 */
package com.dorsarex.tappmarket.networkinvitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class CreateEditNetworkFragment_ViewBinder implements ViewBinder<CreateEditNetworkFragment> {
  @Override
  public Unbinder bind(Finder finder, CreateEditNetworkFragment target, Object source) {
    return new CreateEditNetworkFragmentViewBinding<>(target, finder, source);
  }
}
