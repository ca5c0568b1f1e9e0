/*
 * Binds the agents map fragment's popup card, fragment container, search input and drag view
 * fields to views found in a source, and clears them on unbind. Binding happens in the
 * constructor, so the views must already exist when it runs.
 */
package com.dorsarex.tappmarket.agentsMap;

import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.MapPopupCardView;

public class AgentsMapFragmentViewBinder<T extends AgentsMapFragment> implements Unbinder {
  protected T target;

  public AgentsMapFragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view or a wrong type makes construction fail, with the
    // field named in the message.
    target.mapPopupCardView = finder.findRequiredViewAsType(source, R.id.map_card_view, "field 'mapPopupCardView'", MapPopupCardView.class);
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.locationSearchInput = finder.findRequiredViewAsType(source, R.id.agentsMapSearchInput, "field 'locationSearchInput'", AutoCompleteTextView.class);
    target.dragView = finder.findRequiredView(source, R.id.dragView, "field 'dragView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapPopupCardView = null;
    target.fragmentContainer = null;
    target.locationSearchInput = null;
    target.dragView = null;

    this.target = null;
  }
}
