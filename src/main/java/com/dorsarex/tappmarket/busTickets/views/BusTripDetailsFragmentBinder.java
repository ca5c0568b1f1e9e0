/*
 * Binds the trip details screen and routes the book button's clicks to the fragment's onClickBook.
 * Its views cover outbound and return trip summaries, the fare, service fee and total amounts, a
 * price-breakdown list and two journey cards. Each view is found by id in the source through
 * ButterKnife's Finder and stored on the fragment. unbind reverses all of this: it nulls each
 * field, removes the click listener and clears its own target, after which a further unbind
 * throws.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTripDetailsFragmentBinder<T extends BusTripDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener. Because the button lookup is required, it is not
   * null between construction and unbind.
   */
  private View viewButtonBook;

  /**
   * target is final so the anonymous click listener below can capture it.
   */
  public BusTripDetailsFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required, so the layout must hold all of these ids, return-trip views
    // included. A missing id makes the Finder throw with the quoted field name, and the fields
    // after it are left unassigned.
    target.outboundDate = finder.findRequiredViewAsType(source, R.id.ob_date, "field 'outboundDate'", TextView.class);
    target.outboundBusLogo = finder.findRequiredViewAsType(source, R.id.ob_bus_logo, "field 'outboundBusLogo'", ImageView.class);
    target.outboundFare = finder.findRequiredViewAsType(source, R.id.ob_fare, "field 'outboundFare'", TextView.class);
    target.outboundTimes = finder.findRequiredViewAsType(source, R.id.ob_times, "field 'outboundTimes'", TextView.class);
    target.outboundDuration = finder.findRequiredViewAsType(source, R.id.ob_duration, "field 'outboundDuration'", TextView.class);
    target.outboundTicketCount = finder.findRequiredViewAsType(source, R.id.ob_ticket_counter, "field 'outboundTicketCount'", TextView.class);
    target.returnDate = finder.findRequiredViewAsType(source, R.id.rn_date, "field 'returnDate'", TextView.class);
    target.returnBusLogo = finder.findRequiredViewAsType(source, R.id.rn_bus_logo, "field 'returnBusLogo'", ImageView.class);
    target.returnFare = finder.findRequiredViewAsType(source, R.id.rn_fare, "field 'returnFare'", TextView.class);
    target.returnTimes = finder.findRequiredViewAsType(source, R.id.rn_times, "field 'returnTimes'", TextView.class);
    target.returnDuration = finder.findRequiredViewAsType(source, R.id.rn_duration, "field 'returnDuration'", TextView.class);
    // Each view is cast to the class passed in, so the view under return_trip_information must be
    // a RelativeLayout or binding fails.
    target.returnTripInfo = finder.findRequiredViewAsType(source, R.id.return_trip_information, "field 'returnTripInfo'", RelativeLayout.class);
    target.returnTicketCount = finder.findRequiredViewAsType(source, R.id.rn_ticket_counter, "field 'returnTicketCount'", TextView.class);
    target.fareAmount = finder.findRequiredViewAsType(source, R.id.fare_amount, "field 'fareAmount'", TextView.class);
    target.serviceFeeAmount = finder.findRequiredViewAsType(source, R.id.service_fee_amount, "field 'serviceFeeAmount'", TextView.class);
    target.totalAmount = finder.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.ticketsLabel = finder.findRequiredViewAsType(source, R.id.tickets_label, "field 'ticketsLabel'", TextView.class);
    target.listPriceBreakdown = finder.findRequiredViewAsType(source, R.id.rv_pricebreakdown, "field 'listPriceBreakdown'", RecyclerView.class);
    target.tvPriceBreakdown = finder.findRequiredViewAsType(source, R.id.tv_price_breakdown, "field 'tvPriceBreakdown'", TextView.class);
    target.tvTicketTotalPrice = finder.findRequiredViewAsType(source, R.id.ticket_total_price, "field 'tvTicketTotalPrice'", TextView.class);
    // divider is taken as a plain View with no cast, so any view type is accepted under this id.
    target.divider = finder.findRequiredView(source, R.id.v_divider, "field 'divider'");
    // Both journey cards are this package's JourneyCardView, which fills its own inner views
    // through its own binder.
    target.outboundJourneyCard = finder.findRequiredViewAsType(source, R.id.outbound_journey_card, "field 'outboundJourneyCard'", JourneyCardView.class);
    target.returnJourneyCard = finder.findRequiredViewAsType(source, R.id.return_journey_card, "field 'returnJourneyCard'", JourneyCardView.class);
    // The quoted text names the method because this view is bound only for its click and is not
    // stored on the fragment.
    viewButtonBook = finder.findRequiredView(source, R.id.book_button, "method 'onClickBook'");
    viewButtonBook.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBook();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.outboundDate = null;
    target.outboundBusLogo = null;
    target.outboundFare = null;
    target.outboundTimes = null;
    target.outboundDuration = null;
    target.outboundTicketCount = null;
    target.returnDate = null;
    target.returnBusLogo = null;
    target.returnFare = null;
    target.returnTimes = null;
    target.returnDuration = null;
    target.returnTripInfo = null;
    target.returnTicketCount = null;
    target.fareAmount = null;
    target.serviceFeeAmount = null;
    target.totalAmount = null;
    target.ticketsLabel = null;
    target.listPriceBreakdown = null;
    target.tvPriceBreakdown = null;
    target.tvTicketTotalPrice = null;
    target.divider = null;
    target.outboundJourneyCard = null;
    target.returnJourneyCard = null;

    // Removing the listener first means the button no longer holds the fragment through the
    // anonymous class.
    viewButtonBook.setOnClickListener(null);
    viewButtonBook = null;

    this.target = null;
  }
}
