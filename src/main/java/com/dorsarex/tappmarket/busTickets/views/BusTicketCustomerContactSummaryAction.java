/*
 * RxJava Action1 that passes each emitted string to the contact-details fragment's setSummaryText.
 * create builds a fresh action holding the given fragment, which it keeps for as long as it lives.
 */
package com.dorsarex.tappmarket.busTickets.views;

import rx.functions.Action1;

final class BusTicketCustomerContactSummaryAction implements Action1<String> {
  private final BusTicketCustomerContactDetailsFragment fragment;

  private BusTicketCustomerContactSummaryAction(BusTicketCustomerContactDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(String text) {
    fragment.setSummaryText(text);
  }

  public static Action1<String> create(BusTicketCustomerContactDetailsFragment fragment) {
    return new BusTicketCustomerContactSummaryAction(fragment);
  }
}
