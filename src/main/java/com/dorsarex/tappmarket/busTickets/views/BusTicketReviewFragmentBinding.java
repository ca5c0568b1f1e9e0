/*
 * Binds the bus ticket review screen's views into fields of a BusTicketReviewFragment and connects
 * two buttons to its methods. The constructor looks up each view by resource id in source through
 * the given Finder and assigns it to the target. unbind() reverses every assignment and removes
 * both click listeners. The constructor needs the layout to already exist in source, and unbind()
 * can run only once per binding: a second call finds target null and throws.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * T lets a subclass of the fragment reuse this binding; target holds the fragment until unbind()
 * clears it.
 */
public class BusTicketReviewFragmentBinding<T extends BusTicketReviewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener. The anonymous listener captures target, so a
   * listener left attached would keep the fragment reachable from the view.
   */
  private View confirmSaleView;

  /**
   * Plays the same role for the modify search button, which gets a click handler but no field on
   * the target.
   */
  private View modifySearchView;

  public BusTicketReviewFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails if source lacks the id or holds a view of another
    // class; the quoted text names the field in that error.
    target.confirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirm'", TextView.class);
    target.listPriceBreakdown = finder.findRequiredViewAsType(source, R.id.rv_pricebreakdown, "field 'listPriceBreakdown'", RecyclerView.class);
    target.origin = finder.findRequiredViewAsType(source, R.id.tv_origin, "field 'origin'", TextView.class);
    target.destination = finder.findRequiredViewAsType(source, R.id.tv_destination, "field 'destination'", TextView.class);
    target.departureType = finder.findRequiredViewAsType(source, R.id.tv_departure_type, "field 'departureType'", TextView.class);
    target.departureDate = finder.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'departureDate'", TextView.class);
    target.returnDate = finder.findRequiredViewAsType(source, R.id.tv_return_date, "field 'returnDate'", TextView.class);
    target.subtotal = finder.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'subtotal'", TextView.class);
    target.serviceFee = finder.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'serviceFee'", TextView.class);
    target.bookName = finder.findRequiredViewAsType(source, R.id.tv_book_name, "field 'bookName'", TextView.class);
    target.bookEmail = finder.findRequiredViewAsType(source, R.id.tv_book_email, "field 'bookEmail'", TextView.class);
    target.bookNumber = finder.findRequiredViewAsType(source, R.id.tv_book_number, "field 'bookNumber'", TextView.class);
    target.total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
    target.outboundDetails = finder.findRequiredViewAsType(source, R.id.outbound_details, "field 'outboundDetails'", LinearLayout.class);
    target.returnDetails = finder.findRequiredViewAsType(source, R.id.return_details, "field 'returnDetails'", LinearLayout.class);
    target.passengersContainer = finder.findRequiredViewAsType(source, R.id.ll_passenger_container, "field 'passengersContainer'", LinearLayout.class);
    // The confirm button needs both a field and a listener, so it is fetched once as a plain View,
    // cast for the field, and then reused for the listener.
    view = finder.findRequiredView(source, R.id.btn_confirm_sale, "field 'btnConfirmSale' and method 'confirmSales'");
    target.btnConfirmSale = finder.castView(view, R.id.btn_confirm_sale, "field 'btnConfirmSale'", Button.class);
    confirmSaleView = view;
    // The debouncing listener collapses rapid repeat taps, so one quick double tap does not run
    // confirmSales twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // confirmSales takes no argument, unlike onClick below, so the tapped view is not passed
        // on.
        target.confirmSales();
      }
    });
    target.noRoutesView = finder.findRequiredViewAsType(source, R.id.ll_no_routes, "field 'noRoutesView'", LinearLayout.class);
    target.reviewBody = finder.findRequiredViewAsType(source, R.id.ll_review_body, "field 'reviewBody'", NestedScrollView.class);
    target.pbConfirmSale = finder.findRequiredViewAsType(source, R.id.pb_confirm_sale, "field 'pbConfirmSale'", ProgressBar.class);
    target.contactDetailsArrow = finder.findRequiredViewAsType(source, R.id.contact_details_header_arrow, "field 'contactDetailsArrow'", AppCompatImageView.class);
    target.journeyArrow = finder.findRequiredViewAsType(source, R.id.journey_header_arrow, "field 'journeyArrow'", AppCompatImageView.class);
    // Only a listener is bound here, and onClick receives the tapped view itself.
    view = finder.findRequiredView(source, R.id.btn_modify_search, "method 'onClick'");
    modifySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() ends here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirm = null;
    target.listPriceBreakdown = null;
    target.origin = null;
    target.destination = null;
    target.departureType = null;
    target.departureDate = null;
    target.returnDate = null;
    target.subtotal = null;
    target.serviceFee = null;
    target.bookName = null;
    target.bookEmail = null;
    target.bookNumber = null;
    target.total = null;
    target.outboundDetails = null;
    target.returnDetails = null;
    target.passengersContainer = null;
    target.btnConfirmSale = null;
    target.noRoutesView = null;
    target.reviewBody = null;
    target.pbConfirmSale = null;
    target.contactDetailsArrow = null;
    target.journeyArrow = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // listeners that point back to the fragment.
    confirmSaleView.setOnClickListener(null);
    confirmSaleView = null;
    modifySearchView.setOnClickListener(null);
    modifySearchView = null;

    // Clearing target last is what makes a repeated call fail at the check at the top.
    this.target = null;
  }
}
