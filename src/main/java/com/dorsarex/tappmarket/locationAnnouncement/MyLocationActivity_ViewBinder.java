/*
 * Butter Knife view binder for MyLocationActivity: bind passes the target, finder and source to
 * LocationActivityBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyLocationActivity_ViewBinder implements ViewBinder<MyLocationActivity> {
  @Override
  public Unbinder bind(Finder finder, MyLocationActivity target, Object source) {
    return new LocationActivityBinding<MyLocationActivity>(target, finder, source);
  }
}
