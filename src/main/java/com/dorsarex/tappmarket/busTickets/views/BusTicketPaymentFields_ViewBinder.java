/*
 * Supplies the Butter Knife view binder for BusTicketPaymentFields: bind passes the target, finder
 * and source to a new BusTicketPaymentFieldsUnbinder and returns it.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusTicketPaymentFields_ViewBinder implements ViewBinder<BusTicketPaymentFields> {
  @Override
  public Unbinder bind(Finder finder, BusTicketPaymentFields target, Object source) {
    return new BusTicketPaymentFieldsUnbinder<>(target, finder, source);
  }
}
