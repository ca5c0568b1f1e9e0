/*
 * Looks up GetStartedActivity's map view and start button through a Butter Knife Finder when
 * constructed, and sets both fields back to null on unbind.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.gms.maps.MapView;
import com.dorsarex.tappmarket.R;

public class GetStartedActivityBinding<T extends GetStartedActivity> implements Unbinder {
  protected T target;

  public GetStartedActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

      // Throws if the id is absent from source or the view has another class; the quoted text
      // names the field in that error.
      target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.buttonGetStarted = finder.findRequiredViewAsType(source, R.id.button_get_started, "field 'buttonGetStarted'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    
    target.mapView = null;
    target.buttonGetStarted = null;

    this.target = null;
  }
}
