/*
 * Looks up every view the location screen uses, stores each one in a field of the target activity,
 * and clears those fields again on unbind. The constructor runs all lookups through the Butter
 * Knife Finder against source. unbind nulls the same fields and drops the target, so the two lists
 * must stay in step. A field added to only one list either stays unset or keeps its view after
 * unbinding. Construct the binding only after the layout holding these ids is present in source.
 * unbind may be called once per binding.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.maps.MapView;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.datePicker.TimeEditText;

/**
 * T may be MyLocationActivity or any subclass, and the view fields are written through that type.
 */
public class LocationActivityBinding<T extends MyLocationActivity>
        implements Unbinder {
  /**
   * The constructor sets this field and the end of unbind clears it; a null here marks the binding
   * as already released.
   */
  protected T target;

  public LocationActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails when the id is not in source, and the quoted text names the field in
    // that failure. The AsType variants also cast the view to the given class and fail on a view
    // of another type. The plain variant returns the view with no cast.
    target.addressLayout = finder.findRequiredView(source, R.id.layout_address, "field 'addressLayout'");
    target.validUntilLabel = finder.findRequiredViewAsType(source, R.id.textview_valid_until, "field 'validUntilLabel'", TextView.class);
    target.validUntilCloseTimeEditText = finder.findRequiredViewAsType(source, R.id.timeedittext_valid_until_close_time, "field 'validUntilCloseTimeEditText'", TimeEditText.class);
    target.trackingSwitchLabel = finder.findRequiredViewAsType(source, R.id.textview_tracking_toggle, "field 'trackingSwitchLabel'", TextView.class);
    target.trackingSwitch = finder.findRequiredViewAsType(source, R.id.tracking_switch, "field 'trackingSwitch'", SwitchCompat.class);
    target.setHoursButton = finder.findRequiredViewAsType(source, R.id.button_set_hours, "field 'setHoursButton'", Button.class);
    target.shareStatusLayout = finder.findRequiredView(source, R.id.layout_share_status, "field 'shareStatusLayout'");
    target.salesLocationStatusTextView = finder.findRequiredViewAsType(source, R.id.textview_sales_location_status, "field 'salesLocationStatusTextView'", TextView.class);
    target.staticShareStatus = finder.findRequiredViewAsType(source, R.id.static_share_status, "field 'staticShareStatus'", TextView.class);
    target.shareLocationButton = finder.findRequiredViewAsType(source, R.id.button_share_location, "field 'shareLocationButton'", Button.class);
    target.stopSharingButton = finder.findRequiredViewAsType(source, R.id.button_stop_sharing, "field 'stopSharingButton'", Button.class);
    target.buttonsViewAnimator = finder.findRequiredViewAsType(source, R.id.viewanimator_buttons, "field 'buttonsViewAnimator'", ViewAnimator.class);
    // mapView is only assigned here; this binding passes no lifecycle calls to it, so the activity
    // has to forward them itself.
    target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.centerMarker = finder.findRequiredViewAsType(source, R.id.center_marker, "field 'centerMarker'", ImageView.class);
    target.viewAnimatorParent = finder.findRequiredViewAsType(source, R.id.viewanimator_parent, "field 'viewAnimatorParent'", ViewAnimator.class);
    target.mainLayout = finder.findRequiredView(source, R.id.layout_main, "field 'mainLayout'");
    target.errorLayout = finder.findRequiredView(source, R.id.view_error, "field 'errorLayout'");
    target.loadingView = finder.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.error_text_view, "field 'errorTextView'", TextView.class);
    target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
    target.myLocationLabel = finder.findRequiredViewAsType(source, R.id.textview_my_location, "field 'myLocationLabel'", TextView.class);
    target.currentAddressTextView = finder.findRequiredViewAsType(source, R.id.textview_current_address, "field 'currentAddressTextView'", TextView.class);
    target.openingHoursLabel = finder.findRequiredViewAsType(source, R.id.textview_opening_hours, "field 'openingHoursLabel'", TextView.class);
    target.locationTypeSpinner = finder.findRequiredViewAsType(source, R.id.spinner_choose_schedule_type, "field 'locationTypeSpinner'", AppCompatSpinner.class);
    target.setHourViewAnimator = finder.findRequiredViewAsType(source, R.id.viewanimator_set_hour, "field 'setHourViewAnimator'", ViewAnimator.class);
    target.onlyTodayLayout = finder.findRequiredViewAsType(source, R.id.layout_only_today, "field 'onlyTodayLayout'", LinearLayout.class);
    target.openingHourLayout = finder.findRequiredViewAsType(source, R.id.layout_opening_schedule, "field 'openingHourLayout'", LinearLayout.class);
    target.selectedOpeningHours = finder.findRequiredViewAsType(source, R.id.textview_selected_opening_hours, "field 'selectedOpeningHours'", TextView.class);
    target.editLink = finder.findRequiredViewAsType(source, R.id.link_edit, "field 'editLink'", TextView.class);
    target.countDownTextView = finder.findRequiredViewAsType(source, R.id.textview_count_down, "field 'countDownTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so that the check and the writes below all use one reference.
    T target = this.target;
    // A second unbind finds target null and throws here, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field drops the activity's references to the view tree, so the views are
    // not kept alive through the activity after unbinding.
    target.addressLayout = null;
    target.validUntilLabel = null;
    target.validUntilCloseTimeEditText = null;
    target.trackingSwitchLabel = null;
    target.trackingSwitch = null;
    target.setHoursButton = null;
    target.shareStatusLayout = null;
    target.salesLocationStatusTextView = null;
    target.staticShareStatus = null;
    target.shareLocationButton = null;
    target.stopSharingButton = null;
    target.buttonsViewAnimator = null;
    target.mapView = null;
    target.centerMarker = null;
    target.viewAnimatorParent = null;
    target.mainLayout = null;
    target.errorLayout = null;
    target.loadingView = null;
    target.errorTextView = null;
    target.tryAgainButton = null;
    target.myLocationLabel = null;
    target.currentAddressTextView = null;
    target.openingHoursLabel = null;
    target.locationTypeSpinner = null;
    target.setHourViewAnimator = null;
    target.onlyTodayLayout = null;
    target.openingHourLayout = null;
    target.selectedOpeningHours = null;
    target.editLink = null;
    target.countDownTextView = null;

    // Clearing target last makes any later unbind call reach the IllegalStateException above.
    this.target = null;
  }
}
