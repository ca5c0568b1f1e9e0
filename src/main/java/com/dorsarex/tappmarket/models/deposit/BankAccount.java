/*
 * Holds one bank account's code, name, number and holder name for the deposit screen. Callers can
 * only read these values, and toString supplies the spinner label.
 */
package com.dorsarex.tappmarket.models.deposit;

import java.io.Serializable;

/**
 * A bank account that takes deposits by bank transfer. The fields are set only by
 * deserialization.
 */
public class BankAccount implements Serializable {

    private String bankCode;
    private String bankName;
    private String accountNumber;
    private String accountName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * The deposit options spinner shows this text: the bank's name, or its code when it has none.
     */
    @Override
    public String toString() {
        // For example, a null name with code "ABC" gives "ABC". When both the name and the code
        // are null, the label is null.
        return bankName != null ? bankName : bankCode;
    }
}
