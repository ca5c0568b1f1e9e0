/*
 * Butter Knife entry point for BusTicketListFragment: each bind call returns a new
 * BusTicketListFragmentBinder, whose Unbinder releases what was bound.
 */
package com.dorsarex.tappmarket.busTickets.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for the outbound list fragment that hands the target, finder and source to its binder.
 */
public final class BusTicketListFragment_ViewBinder implements ViewBinder<BusTicketListFragment> {
  @Override
  public Unbinder bind(Finder finder, BusTicketListFragment target, Object source) {
    return new BusTicketListFragmentBinder<>(target, finder, source);
  }
}
