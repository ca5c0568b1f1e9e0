/*
 * Wraps the contact-details fragment's static getFullNameText as an RxJava Func2 that joins two
 * strings into one full-name string. A single shared instance is returned because it holds no
 * state.
 */
package com.dorsarex.tappmarket.busTickets.views;

import rx.functions.Func2;

final class BusTicketCustomerContactNameFunc implements Func2<String, String, String> {
  private BusTicketCustomerContactNameFunc() {
  }

  @Override
  public String call(String first, String second) {
    return BusTicketCustomerContactDetailsFragment.getFullNameText(first, second);
  }

  private static final BusTicketCustomerContactNameFunc instance = new BusTicketCustomerContactNameFunc();

  public static Func2<String, String, String> getInstance() {
    return instance;
  }
}
