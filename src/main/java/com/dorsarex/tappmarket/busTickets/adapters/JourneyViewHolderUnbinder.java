/*
 * Binds JourneyAdapter.ViewHolder's card field by looking up the required view by id in source.
 * unbind nulls the field and drops the target, so a second unbind throws.
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.views.BusTicketCard;

public class JourneyViewHolderUnbinder<T extends JourneyAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public JourneyViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.busTicketCard = finder.findRequiredViewAsType(source, R.id.bus_ticket_card, "field 'busTicketCard'", BusTicketCard.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.busTicketCard = null;

    target = null;
  }
}
