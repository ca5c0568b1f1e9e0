/*
 * Maps each text value from the name field to a Boolean through the presenter's isNotEmpty, so
 * "abc" gives true and "" gives false; a non-CharSequence input throws ClassCastException.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Func1;

final class NameNotEmptyFunc implements Func1 {
    private final CreateEditNetworkPresenter presenter;

    private NameNotEmptyFunc(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(CreateEditNetworkPresenter presenter) {
        return new NameNotEmptyFunc(presenter);
    }

    @Override
    public Object call(Object x) {
        return presenter.isNotEmpty((CharSequence) x);
    }
}
