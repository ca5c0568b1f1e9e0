/*
 * Serializable holder for one transfer's state. The constructors are private, so instances come
 * only from the three static factories. Each factory tags the instance with a type code: 1 for a
 * request, 2 for a cancel, and 3 for a message carrying a name, text and amount.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.networkinvitation.models.Member;

import java.io.Serializable;

class TransferData implements Serializable {
    public Member member;
    public String message;
    public Money amount;
    public String name;
    public User user;
    public String note;
    Balance balance;
    boolean confirmed;
    boolean hasBalance;
    int type;
    public long id;

    private TransferData(long id, int type) {
        this.id = id;
        this.type = type;
    }

    private TransferData(long id, String name, String message, Money amount, int type) {
        this.type = type;
        this.name = name;
        this.message = message;
        this.amount = amount;
        this.id = id;
    }

    static TransferData forRequest(long id) {
        return new TransferData(id, 1);
    }

    static TransferData forMessage(long id, String name, String message, Money value) {
        return new TransferData(id, name, message, value, 3);
    }

    static TransferData forCancel(long id) {
        return new TransferData(id, 2);
    }

    /**
     * Returns 0 when no amount is set, so request and cancel instances, which start without one,
     * report zero.
     */
    long getAmountValue() {
        return amount != null ? amount.getAmount() : 0;
    }

    /**
     * True only once both the balance and the member are filled in, and no factory sets either of
     * them.
     */
    boolean isReady() {
        return (balance != null) && (member != null);
    }
}
