/*
 * Looks up seven views of SelectLocationActivity (map, address text, search layout, center marker,
 * continue button, map layout and my-location button) through a Butter Knife Finder, stores them
 * in the activity's fields, and nulls the same fields on unbind.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.maps.MapView;
import com.dorsarex.tappmarket.R;

public class SelectLocationActivityBinding<T extends SelectLocationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null then serves as the already-unbound marker.
   */
  protected T target;

  public SelectLocationActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

      // Each lookup throws if its id is missing or, for the typed calls, the view has another
      // class; a failure stops the constructor and leaves the fields set so far assigned.
      target.mapView = finder.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.textViewAddress = finder.findRequiredViewAsType(source, R.id.textview_address, "field 'textViewAddress'", TextView.class);
    target.searchAddressLayout = finder.findRequiredViewAsType(source, R.id.layout_search_address, "field 'searchAddressLayout'", LinearLayout.class);
    target.centerMarker = finder.findRequiredViewAsType(source, R.id.center_marker, "field 'centerMarker'", ImageView.class);
    target.buttonContinue = finder.findRequiredViewAsType(source, R.id.button_continue, "field 'buttonContinue'", Button.class);
    target.layoutMap = finder.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", FrameLayout.class);
    // Uses the untyped lookup, so this field gets a plain View without a class check.
    target.myLocationButton = finder.findRequiredView(source, R.id.button_my_location, "field 'myLocationButton'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    target.mapView = null;
    target.textViewAddress = null;
    target.searchAddressLayout = null;
    target.centerMarker = null;
    target.buttonContinue = null;
    target.layoutMap = null;
    target.myLocationButton = null;

    // The binding no longer refers to the activity after this.
    this.target = null;
  }
}
