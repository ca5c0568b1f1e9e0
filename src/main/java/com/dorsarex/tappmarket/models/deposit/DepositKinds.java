/*
 * Holds a list of supported deposit kind strings. The getter returns the same list instance, so
 * changes made by callers alter this object.
 */
package com.dorsarex.tappmarket.models.deposit;

import java.util.ArrayList;

public class DepositKinds {
    private final ArrayList<String> supportedDepositKinds;

    public DepositKinds(ArrayList<String> supportedDepositKinds) {
        this.supportedDepositKinds = supportedDepositKinds;
    }

    public ArrayList<String> getDepositKinds() {
        return supportedDepositKinds;
    }
}
