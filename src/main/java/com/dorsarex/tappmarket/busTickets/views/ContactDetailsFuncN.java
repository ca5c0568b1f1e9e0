/*
 * A stateless singleton FuncN that passes the array of combined values straight to the fragment's
 * static validateContactForm and returns its result.
 */
package com.dorsarex.tappmarket.busTickets.views;

import rx.functions.FuncN;

final class ContactDetailsFuncN implements FuncN {
    /**
     * One shared instance is enough because the class has no fields.
     */
    private static final ContactDetailsFuncN instance = new ContactDetailsFuncN();

    private ContactDetailsFuncN() {}

    public static FuncN getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object[] args) {
        return BusTicketCustomerContactDetailsFragment.validateContactForm(args);
    }
}
