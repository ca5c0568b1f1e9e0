/*
 * Wraps the id of the deposit to cancel as its single final field.
 */
package com.dorsarex.tappmarket.models.deposit;

@SuppressWarnings("unused")
public class DepositCancellation {
    private final String depositId;

    public DepositCancellation(String depositId) {
        this.depositId = depositId;
    }
}
