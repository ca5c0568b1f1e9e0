/*
 * Shared stateless RxJava three-argument function: it casts its three inputs to String and returns
 * what OrderContactDetailsFragment.areContactDetailsValid gives for them, in the same order.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Func3;

final class ContactDetailsMapper implements Func3 {

    private static final ContactDetailsMapper instance = new ContactDetailsMapper();

    private ContactDetailsMapper() {
    }

    public static Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object objects, Object objects2, Object objects3) {
        return OrderContactDetailsFragment.areContactDetailsValid((String) objects, (String) objects2, (String) objects3);
    }
}
