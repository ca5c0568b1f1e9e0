/*
 * Fills five view fields of the return-list fragment from the inflated source in one pass, and
 * clears them on unbind. Every lookup is required, so a missing id, or a view of the wrong type,
 * makes the constructor fail at once.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class BusTicketReturnListUnbinder<T extends BusTicketReturnListFragment> implements Unbinder {
  protected T target;

  public BusTicketReturnListUnbinder(final T target, Finder finder, Object source) {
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
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.busTicketCard = null;
    target.tvJourneyDateReturn = null;
    target.tvOutboundDate = null;
    target.returnRecyclerView = null;
    target.layoutTvReturnJourneyDateContainer = null;

    // Releasing the target reference keeps this binder from holding the fragment alive after
    // unbinding.
    this.target = null;
  }
}
