/*
 * Binds one passenger's first-name and last-name inputs (both ClearableTextInputLayout views) and
 * the passenger number label onto the target by id through ButterKnife's Finder. unbind nulls the
 * three fields and its target, so it can succeed only once.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PassengerDetailsBinder<T extends PassengerDetails> implements Unbinder {
  protected T target;

  public PassengerDetailsBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.firstName = finder.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", ClearableTextInputLayout.class);
    target.lastName = finder.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", ClearableTextInputLayout.class);
    target.passengerNumber = finder.findRequiredViewAsType(source, R.id.passenger_number, "field 'passengerNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstName = null;
    target.lastName = null;
    target.passengerNumber = null;

    this.target = null;
  }
}
