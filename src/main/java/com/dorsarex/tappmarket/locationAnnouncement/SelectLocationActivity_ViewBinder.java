/*
 * Butter Knife view binder for SelectLocationActivity: bind passes the target, finder and source
 * to SelectLocationActivityBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectLocationActivity_ViewBinder implements ViewBinder<SelectLocationActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectLocationActivity target, Object source) {
    return new SelectLocationActivityBinding<SelectLocationActivity>(target, finder, source);
  }
}
