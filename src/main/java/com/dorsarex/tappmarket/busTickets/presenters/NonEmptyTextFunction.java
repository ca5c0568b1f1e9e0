/*
 * Serves as the Func1 that combineValidity applies to each field's text changes. A single
 * stateless instance is shared by every caller.
 */
package com.dorsarex.tappmarket.busTickets.presenters;

import rx.functions.Func1;

/**
 * Maps a piece of text to whether it is non-empty.
 */
final class NonEmptyTextFunction implements Func1 {

    private static final NonEmptyTextFunction INSTANCE = new NonEmptyTextFunction();

    private NonEmptyTextFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object text) {
        // The input must be a CharSequence. Empty text yields false and any other text yields
        // true.
        CharSequence data = (CharSequence) text;
        return !data.toString().isEmpty();
    }
}
