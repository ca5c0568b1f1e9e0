/*
 * Immutable holder for three values, read by position through first, second and third. It has no
 * equals or hashCode overrides, so instances compare by identity, unlike the DateRangeUtils pairs.
 */
package com.dorsarex.tappmarket.util.functions.tuples;

/**
 * Three results loaded together: the user, the user's balance and the user's network.
 */
public class UserBalanceNetworkTuple<A, B, C> {
    private final A first;
    private final B second;
    private final C third;

    public UserBalanceNetworkTuple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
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
}
