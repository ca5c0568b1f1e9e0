/*
 * Forwards each value of a stream, cast to Boolean, to onValidityChanged on the
 * OrderContactDetailsFragment given at creation. A value of any other type throws
 * ClassCastException.
 */
package com.dorsarex.tappmarket.ui.products.order;

import rx.functions.Action1;

final class FragmentBooleanAction implements Action1 {

    private final OrderContactDetailsFragment fragment;

    private FragmentBooleanAction(OrderContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OrderContactDetailsFragment fragment) {
        return new FragmentBooleanAction(fragment);
    }

    @Override
    public void call(Object objects) {
        fragment.onValidityChanged(((Boolean) objects));
    }
}
