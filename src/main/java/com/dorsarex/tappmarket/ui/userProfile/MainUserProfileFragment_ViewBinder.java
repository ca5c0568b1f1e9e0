/*
 * ButterKnife view binder for `MainUserProfileFragment`. `bind` builds a `MainUserProfileUnbinder`
 * from target, finder and source and returns it.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainUserProfileFragment_ViewBinder implements ViewBinder<MainUserProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, MainUserProfileFragment target,
      Object source) {
    return new MainUserProfileUnbinder<>(target, finder, source);
  }
}
