/*
 * Rx mapping function that turns the query field's CharSequence into a String, so that
 * distinctUntilChanged compares the text by value.
 */
package com.dorsarex.tappmarket.messageSearch;

import rx.functions.Func1;

final class QueryToString implements Func1<CharSequence, String> {
    public static final QueryToString INSTANCE = new QueryToString();

    public final String toQueryString(CharSequence sequence) {
        return sequence.toString();
    }

    @Override
    public String call(CharSequence sequence) {
        return toQueryString(sequence);
    }

    QueryToString() {
    }
}
