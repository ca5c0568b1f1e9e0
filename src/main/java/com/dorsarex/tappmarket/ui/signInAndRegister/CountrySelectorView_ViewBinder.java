/*
 * ButterKnife entry point for CountrySelectorView: bind returns a new view binding for the target
 * and source, and its Unbinder releases those views.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CountrySelectorView_ViewBinder implements ViewBinder<CountrySelectorView> {
  @Override
  public Unbinder bind(Finder finder, CountrySelectorView target, Object source) {
    return new CountrySelectorView_ViewBinding<>(target, finder, source);
  }
}
