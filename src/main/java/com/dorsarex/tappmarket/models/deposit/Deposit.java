/*
 * Holds a bank code and a long amount for a deposit; no getters are defined.
 */
package com.dorsarex.tappmarket.models.deposit;

@SuppressWarnings("unused")
public class Deposit {
    private final String bankCode;
    private final long amount;

    public Deposit(String bankCode, long amount) {
        this.bankCode = bankCode;
        this.amount = amount;
    }
}
