/*
 * Binds a trip details card: a body layout, then departure and arrival details, the company name,
 * bus images and the duration views. All fourteen views are required lookups by id through
 * ButterKnife's Finder, each cast to the class passed in. unbind nulls every field and its own
 * target, so it can succeed only once.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class TripDetailsCardBinder<T extends TripDetailsCard> implements Unbinder {
  protected T target;

  public TripDetailsCardBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in order, so a missing id stops binding at that line with an exception naming
    // the quoted field, and later fields stay unset.
    target.body = finder.findRequiredViewAsType(source, R.id.ll_body, "field 'body'", LinearLayout.class);
    target.departureTime = finder.findRequiredViewAsType(source, R.id.departure_time, "field 'departureTime'", TextView.class);
    target.departureTimePeriod = finder.findRequiredViewAsType(source, R.id.departure_time_period, "field 'departureTimePeriod'", TextView.class);
    target.departureLocation = finder.findRequiredViewAsType(source, R.id.departure_location, "field 'departureLocation'", TextView.class);
    target.departureAddress = finder.findRequiredViewAsType(source, R.id.departure_address, "field 'departureAddress'", TextView.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    // bus_logo is the same id the ticket card binder looks up. Each binder resolves it only within
    // the source it is given.
    target.busLogo = finder.findRequiredViewAsType(source, R.id.bus_logo, "field 'busLogo'", ImageView.class);
    target.busIcon = finder.findRequiredViewAsType(source, R.id.iv_bus_icon, "field 'busIcon'", ImageView.class);
    target.durationIco = finder.findRequiredViewAsType(source, R.id.iv_duration, "field 'durationIco'", ImageView.class);
    target.duration = finder.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    target.arrivalTime = finder.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", TextView.class);
    target.arrivalTimePeriod = finder.findRequiredViewAsType(source, R.id.arrival_time_period, "field 'arrivalTimePeriod'", TextView.class);
    target.arrivalLocation = finder.findRequiredViewAsType(source, R.id.arrival_location, "field 'arrivalLocation'", TextView.class);
    target.arrivalAddress = finder.findRequiredViewAsType(source, R.id.arrival_address, "field 'arrivalAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and throwing keeps a second call from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.body = null;
    target.departureTime = null;
    target.departureTimePeriod = null;
    target.departureLocation = null;
    target.departureAddress = null;
    target.companyName = null;
    target.busLogo = null;
    target.busIcon = null;
    target.durationIco = null;
    target.duration = null;
    target.arrivalTime = null;
    target.arrivalTimePeriod = null;
    target.arrivalLocation = null;
    target.arrivalAddress = null;

    this.target = null;
  }
}
