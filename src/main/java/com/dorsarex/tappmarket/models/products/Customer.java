/*
 * Holds an order's buyer details as immutable values, fixed once by the constructor. No argument
 * is checked, so any field can be null.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;

/**
 * The buyer's contact details of a physical order. The e-mail address is optional and may be null.
 */
public class Customer implements Serializable {

    private final String name;
    private final String phoneNumber;
    private final String emailAddress;

    public Customer(String name, String phoneNumber, String emailAddress) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }
}
