/*
 * A stateless combiner for five values that hands them to
 * BusTicketCustomerContactDetailsFragment.isContactFormValid and returns its result. It uses the
 * raw Func5 type, so the compiler checks no argument types.
 */
package com.dorsarex.tappmarket.busTickets.views;

import rx.functions.Func5;

/**
 * Shared, stateless five-argument combiner: one instance serves every subscription.
 */
final class ContactFormValidFunc5 implements Func5 {
    /**
     * Created eagerly at class load. getInstance always returns this same object.
     */
    private static final ContactFormValidFunc5 instance = new ContactFormValidFunc5();

    /**
     * Private so that getInstance is the only source of instances.
     */
    private ContactFormValidFunc5() {}

    public static Func5 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object a1, final Object a2, final Object a3, final Object a4, final Object a5) {
        // Arguments must arrive as four Strings and then a Boolean, or these casts throw
        // ClassCastException.
        return BusTicketCustomerContactDetailsFragment.isContactFormValid(
                (String)a1, 
                (String)a2, 
                (String)a3, 
                (String)a4, 
                (Boolean)a5);
    }
}
