/*
 * Adapts a contact-details fragment into an RxJava Action1 that forwards each emitted string to
 * the fragment's setSubtitleText. create returns a new action that keeps that fragment for its
 * whole life.
 */
package com.dorsarex.tappmarket.busTickets.views;

import rx.functions.Action1;

final class BusTicketCustomerContactSubtitleAction implements Action1<String> {
  private final BusTicketCustomerContactDetailsFragment fragment;

  private BusTicketCustomerContactSubtitleAction(BusTicketCustomerContactDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(String text) {
    fragment.setSubtitleText(text);
  }

  public static Action1<String> create(BusTicketCustomerContactDetailsFragment fragment) {
    return new BusTicketCustomerContactSubtitleAction(fragment);
  }
}
