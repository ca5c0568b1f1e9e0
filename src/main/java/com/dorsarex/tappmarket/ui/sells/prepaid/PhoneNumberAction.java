/*
 * RxJava Action1 that passes each emitted value to the presenter's setTitle, so the presenter's
 * title follows the latest emission.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;


import rx.functions.Action1;

final class PhoneNumberAction implements Action1 {
    private final PrepaidSellPresenter presenter;

    private PhoneNumberAction(PrepaidSellPresenter prepaidSellPresenter) {
        this.presenter = prepaidSellPresenter;
    }

    public static Action1 create(PrepaidSellPresenter prepaidSellPresenter) {
        return new PhoneNumberAction(prepaidSellPresenter);
    }

    @Override
    public void call(Object title) {
        // Values must be Strings, and others fail the cast with ClassCastException; null passes
        // the cast and arrives as a null title.
        this.presenter.setTitle((String) title);
    }
}
