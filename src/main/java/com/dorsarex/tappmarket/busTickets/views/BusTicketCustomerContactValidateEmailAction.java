/*
 * RxJava Action1 that sends each emitted string to the contact-details fragment's validateEmail.
 * create builds a new action tied to that fragment, so the check runs once per value the stream
 * emits.
 */
package com.dorsarex.tappmarket.busTickets.views;

import rx.functions.Action1;

final class BusTicketCustomerContactValidateEmailAction implements Action1<String> {
  private final BusTicketCustomerContactDetailsFragment fragment;

  private BusTicketCustomerContactValidateEmailAction(BusTicketCustomerContactDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(String text) {
    fragment.validateEmail(text);
  }

  public static Action1<String> create(BusTicketCustomerContactDetailsFragment fragment) {
    return new BusTicketCustomerContactValidateEmailAction(fragment);
  }
}
