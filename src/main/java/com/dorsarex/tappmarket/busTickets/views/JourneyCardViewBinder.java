/*
 * Binds a journey card's header text, journey date, trip-details container and header arrow by id
 * through ButterKnife's Finder, and clears them on unbind. All four lookups are required, so a
 * layout missing any of these ids fails at construction. unbind can succeed only once: it clears
 * the target, and a repeat call throws.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.v7.widget.AppCompatImageView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class JourneyCardViewBinder<T extends JourneyCardView> implements Unbinder {
  protected T target;

  public JourneyCardViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.headerText = finder.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.journeyDate = finder.findRequiredViewAsType(source, R.id.journey_date, "field 'journeyDate'", TextView.class);
    target.tripDetailsContainer = finder.findRequiredViewAsType(source, R.id.trip_details_container, "field 'tripDetailsContainer'", FrameLayout.class);
    target.headerArrow = finder.findRequiredViewAsType(source, R.id.header_arrow, "field 'headerArrow'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerText = null;
    target.journeyDate = null;
    target.tripDetailsContainer = null;
    target.headerArrow = null;

    this.target = null;
  }
}
