/*
 * A stateless shared function that turns three strings, in the order name, phone number and email
 * address, into a Customer, building a new object on every call.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Customer;

import rx.functions.Func3;

final class CustomerFactory implements Func3<String, String, String, Customer> {
    private static final CustomerFactory INSTANCE = new CustomerFactory();

    private CustomerFactory() {
    }

    public static Func3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Customer call(String name, String phoneNumber, String emailAddress) {
        return new Customer(name, phoneNumber, emailAddress);
    }
}
