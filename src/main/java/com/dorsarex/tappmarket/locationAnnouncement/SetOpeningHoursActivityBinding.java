/*
 * Looks up seven views of SetOpeningHoursActivity (save button, from and to time fields, weekday
 * selector, chosen opening times view, and the add and clear buttons) through a Butter Knife
 * Finder, and nulls those fields again on unbind.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.datePicker.TimeEditText;
import com.dorsarex.tappmarket.views.OpeningTimesView;
import com.dorsarex.tappmarket.views.WeekDaysSelectionView;

public class SetOpeningHoursActivityBinding<T extends SetOpeningHoursActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null then serves as the already-unbound marker.
   */
  protected T target;

  public SetOpeningHoursActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

      // Each lookup throws if the id is missing from source or the view is not of the given class;
      // the quoted text names the field in the error.
      target.saveScheduleButton = finder.findRequiredViewAsType(source, R.id.button_save, "field 'saveScheduleButton'", Button.class);
    // from and to are both TimeEditText and differ only by their ids, so a swapped id would bind
    // the start and end times the wrong way round without any error.
    target.from = finder.findRequiredViewAsType(source, R.id.from, "field 'from'", TimeEditText.class);
    target.to = finder.findRequiredViewAsType(source, R.id.to, "field 'to'", TimeEditText.class);
    target.weekDaysSelectionView = finder.findRequiredViewAsType(source, R.id.weekDays, "field 'weekDaysSelectionView'", WeekDaysSelectionView.class);
    // selectedOpeningTimes is an OpeningTimesView, a custom view type checked like the platform
    // widgets.
    target.selectedOpeningTimes = finder.findRequiredViewAsType(source, R.id.selectedOpeningTimes, "field 'selectedOpeningTimes'", OpeningTimesView.class);
    target.addOpeningTimes = finder.findRequiredViewAsType(source, R.id.button_add_opening_times, "field 'addOpeningTimes'", Button.class);
    target.clearOpeningTimes = finder.findRequiredViewAsType(source, R.id.button_clear_chosen_times, "field 'clearOpeningTimes'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    target.saveScheduleButton = null;
    target.from = null;
    target.to = null;
    target.weekDaysSelectionView = null;
    target.selectedOpeningTimes = null;
    target.addOpeningTimes = null;
    target.clearOpeningTimes = null;

    // The binding no longer refers to the activity after this.
    this.target = null;
  }
}
