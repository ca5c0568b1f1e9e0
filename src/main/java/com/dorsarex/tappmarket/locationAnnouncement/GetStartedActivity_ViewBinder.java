/*
 * Butter Knife view binder for GetStartedActivity: bind passes the target, finder and source to
 * GetStartedActivityBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetStartedActivity_ViewBinder implements ViewBinder<GetStartedActivity> {
  @Override
  public Unbinder bind(Finder finder, GetStartedActivity target, Object source) {
    return new GetStartedActivityBinding<GetStartedActivity>(target, finder, source);
  }
}
