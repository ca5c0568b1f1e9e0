/*
 * Binds the payment details view's fields to its layout. These cover the status image and text,
 * sale time, outbound and return trip sections with their dates, a price breakdown list, a
 * passenger container, the subtotal, service fee and total, and the booker's name, email and
 * number. All lookups happen in the constructor and all of them are required. With no click
 * listeners, unbind simply nulls the same fifteen fields and clears the target, and it may run
 * only once.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public class BusTicketPaymentFieldsUnbinder<T extends BusTicketPaymentFields> implements Unbinder {
  protected T target;

  public BusTicketPaymentFieldsUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // These ids use mixed naming styles, so a renamed id must be matched here and in the layout,
    // or this lookup throws.
    target.statusImage = finder.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
    target.tripDetailsOutbound = finder.findRequiredViewAsType(source, R.id.ll_trip_details_outbound, "field 'tripDetailsOutbound'", LinearLayout.class);
    // The journey dates are cast to the app's TappTextView, so the layout must use that class for
    // these ids.
    target.outboundDate = finder.findRequiredViewAsType(source, R.id.tv_journey_date_outbound, "field 'outboundDate'", TappTextView.class);
    target.tripDetailsReturn = finder.findRequiredViewAsType(source, R.id.ll_trip_details_return, "field 'tripDetailsReturn'", LinearLayout.class);
    target.returnDate = finder.findRequiredViewAsType(source, R.id.tv_journey_date_return, "field 'returnDate'", TappTextView.class);
    target.statusTextView = finder.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.saleTimeTextView = finder.findRequiredViewAsType(source, R.id.saleTimeTextView, "field 'saleTimeTextView'", TextView.class);
    // The price breakdown is a RecyclerView, and the code here only binds it; its adapter is set
    // elsewhere.
    target.listPriceBreakdown = finder.findRequiredViewAsType(source, R.id.rv_pricebreakdown, "field 'listPriceBreakdown'", RecyclerView.class);
    // The passenger container is a LinearLayout, so child views can be added to it per passenger.
    target.passengersContainer = finder.findRequiredViewAsType(source, R.id.ll_passenger_container, "field 'passengersContainer'", LinearLayout.class);
    target.subtotal = finder.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'subtotal'", TextView.class);
    target.serviceFee = finder.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'serviceFee'", TextView.class);
    target.bookName = finder.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookName'", TextView.class);
    target.bookEmail = finder.findRequiredViewAsType(source, R.id.tv_book_email, "field 'bookEmail'", TextView.class);
    target.bookNumber = finder.findRequiredViewAsType(source, R.id.tv_book_number, "field 'bookNumber'", TextView.class);
    target.total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target signals that unbind already ran, so the call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the same order they were bound, so the target holds no view
    // references after unbind.
    target.statusImage = null;
    target.tripDetailsOutbound = null;
    target.outboundDate = null;
    target.tripDetailsReturn = null;
    target.returnDate = null;
    target.statusTextView = null;
    target.saleTimeTextView = null;
    target.listPriceBreakdown = null;
    target.passengersContainer = null;
    target.subtotal = null;
    target.serviceFee = null;
    target.bookName = null;
    target.bookEmail = null;
    target.bookNumber = null;
    target.total = null;

    // Clearing the target last makes a repeated unbind fail at the guard.
    this.target = null;
  }
}
