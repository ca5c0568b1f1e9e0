/*
 * Shared stateless RxJava three-argument function that builds a Customer from three values cast to
 * String, in the order received. OrderFormState passes it the name, the phone and null.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Customer;

import rx.functions.Func3;

final class CustomerCombiner implements Func3 {

    private static final CustomerCombiner instance = new CustomerCombiner();

    private CustomerCombiner() {
    }

    public static Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object objects, Object objects2, Object objects3) {
        return new Customer((String) objects, (String) objects2, (String) objects3);
    }
}
