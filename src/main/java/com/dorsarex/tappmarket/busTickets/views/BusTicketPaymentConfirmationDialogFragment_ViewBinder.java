/*
 * ButterKnife entry point for the confirmation dialog. Each bind call returns a fresh binder and
 * keeps no state between calls.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for the bus ticket payment confirmation dialog that hands the target, finder and source to
 * its binder.
 */
public final class BusTicketPaymentConfirmationDialogFragment_ViewBinder
        implements ViewBinder<BusTicketPaymentConfirmationDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, BusTicketPaymentConfirmationDialogFragment target, Object source) {
    // The returned Unbinder releases the dialog's bound view fields when the caller unbinds.
    return new BusTicketPaymentConfirmationDialogFragmentBinder<>(target, finder, source);
  }
}
