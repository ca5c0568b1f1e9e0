/*
 * Immutable holder for four values, read by position only. It has no equals or hashCode, so two
 * tuples with the same parts compare by identity.
 */
package com.dorsarex.tappmarket.util.functions.tuples;

/**
 * Four values passed on together: the user, the user's balance, a network member and a flag.
 */
public class UserBalanceMemberTuple<A, B, C, D> {
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;

    /**
     * Stores the references as given, so callers decide the type and meaning of each position.
     */
    public UserBalanceMemberTuple(A first, B second, C third, D fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }

    public C third() {
        return third;
    }

    public D fourth() {
        return fourth;
    }
}
