/*
 * Passes every Customer it receives to pushCustomer on the OrderFormState it was created with, one
 * call per value. create returns it typed as a raw Action1.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.products.Customer;

import rx.functions.Action1;

final class CustomerAction implements Action1<Customer> {

    private final OrderFormState handler;

    private CustomerAction(OrderFormState handler) {
        this.handler = handler;
    }

    public static Action1 create(OrderFormState orderFormState) {
        return new CustomerAction(orderFormState);
    }

    @Override
    public void call(Customer customer) {
        handler.pushCustomer(customer);
    }
}
