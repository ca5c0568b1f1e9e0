/*
 * Binds four views of a bus ticket card (logo image, price, journey times and duration text) onto
 * fields of the target card. It uses ButterKnife's Finder to look each one up by id in the given
 * source. The constructor must run first. unbind then nulls those fields and its own target, so a
 * second unbind throws.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketCardBinder<T extends BusTicketCard> implements Unbinder {
  protected T target;

  public BusTicketCardBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imageBusLogo = finder.findRequiredViewAsType(source, R.id.bus_logo, "field 'imageBusLogo'", ImageView.class);
    target.tvTicketPrice = finder.findRequiredViewAsType(source, R.id.fare, "field 'tvTicketPrice'", TextView.class);
    target.tvJourneyTimes = finder.findRequiredViewAsType(source, R.id.times, "field 'tvJourneyTimes'", TextView.class);
    target.tvDuration = finder.findRequiredViewAsType(source, R.id.duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBusLogo = null;
    target.tvTicketPrice = null;
    target.tvJourneyTimes = null;
    target.tvDuration = null;

    this.target = null;
  }
}
