/*
 * Binds five views from the inflated source into fields of the edit-mode return-list fragment, and
 * nulls them again on unbind. All lookups happen in the constructor and each one is required, so a
 * layout missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketReturnListEditModeUnbinder<T extends BusTicketReturnListEditModeFragment> implements Unbinder {
  protected T target;

  public BusTicketReturnListEditModeUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.busTicketCard = finder.findRequiredViewAsType(source, R.id.bus_ticket_card, "field 'busTicketCard'", BusTicketCard.class);
    target.tvJourneyDateReturn = finder.findRequiredViewAsType(source, R.id.tv_journey_date_return, "field 'tvJourneyDateReturn'", TextView.class);
    target.tvOutboundDate = finder.findRequiredViewAsType(source, R.id.outbound_date, "field 'tvOutboundDate'", TextView.class);
    target.returnRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_return, "field 'returnRecyclerView'", RecyclerView.class);
    target.layoutTvReturnJourneyDateContainer = finder.findRequiredViewAsType(source, R.id.layout_tv_container, "field 'layoutTvReturnJourneyDateContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call drops the target reference at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.busTicketCard = null;
    target.tvJourneyDateReturn = null;
    target.tvOutboundDate = null;
    target.returnRecyclerView = null;
    target.layoutTvReturnJourneyDateContainer = null;

    // Dropping the target lets the fragment be collected and marks this binder as spent.
    this.target = null;
  }
}
