/*
 * Binds the finished sale screen's text fields, bus logo image and done button into a
 * BusTicketSaleActivity. No listener is attached here, so unbind() only nulls the nine fields and
 * then target; calling it twice throws.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketSaleActivityBinding<T extends BusTicketSaleActivity> implements Unbinder {
  protected T target;

  public BusTicketSaleActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the layout in source lacks the id or holds a view of another class, so
    // the layout must contain all nine views.
    target.bookEmail = finder.findRequiredViewAsType(source, R.id.tv_book_email, "field 'bookEmail'", TextView.class);
    target.route = finder.findRequiredViewAsType(source, R.id.tv_route, "field 'route'", TextView.class);
    target.detailFirst = finder.findRequiredViewAsType(source, R.id.ticket_detail_first, "field 'detailFirst'", TextView.class);
    target.detailSecond = finder.findRequiredViewAsType(source, R.id.ticket_detail_second, "field 'detailSecond'", TextView.class);
    target.adult = finder.findRequiredViewAsType(source, R.id.adult, "field 'adult'", TextView.class);
    target.child = finder.findRequiredViewAsType(source, R.id.child, "field 'child'", TextView.class);
    target.bookingCode = finder.findRequiredViewAsType(source, R.id.booking_code, "field 'bookingCode'", TextView.class);
    target.buslogo = finder.findRequiredViewAsType(source, R.id.bus_logo, "field 'buslogo'", ImageView.class);
    // btnDone is bound only as a field; this binding attaches no listener to it.
    target.btnDone = finder.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bookEmail = null;
    target.route = null;
    target.detailFirst = null;
    target.detailSecond = null;
    target.adult = null;
    target.child = null;
    target.bookingCode = null;
    target.buslogo = null;
    target.btnDone = null;

    // Nulling target last is what makes a repeated unbind() throw at the check above.
    this.target = null;
  }
}
