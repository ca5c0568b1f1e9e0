/*
 * A stateless predicate that returns Boolean true when its argument is a non-null Region and false
 * for null. An argument of any other type throws ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import com.dorsarex.tappmarket.models.user.Region;

import rx.functions.Func1;

final class RegionLookupFunc implements Func1 {
    private static final RegionLookupFunc INSTANCE = new RegionLookupFunc();

    private RegionLookupFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x) {
        return (Region) x != null;
    }
}
