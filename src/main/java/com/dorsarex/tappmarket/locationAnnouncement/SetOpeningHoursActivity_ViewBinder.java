/*
 * Butter Knife view binder for SetOpeningHoursActivity: bind passes the target, finder and source
 * to SetOpeningHoursActivityBinding and returns it as the Unbinder.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetOpeningHoursActivity_ViewBinder implements ViewBinder<SetOpeningHoursActivity> {
  @Override
  public Unbinder bind(Finder finder, SetOpeningHoursActivity target, Object source) {
    return new SetOpeningHoursActivityBinding<SetOpeningHoursActivity>(target, finder, source);
  }
}
