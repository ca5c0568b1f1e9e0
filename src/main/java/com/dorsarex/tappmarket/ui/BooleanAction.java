/*
 * An RxJava Action1 that passes each emitted Boolean to setBasketActive on the bound activity.
 */
package com.dorsarex.tappmarket.ui;

import rx.functions.Action1;

final class BooleanAction implements Action1 {
    private final BaseTopLevelActivity activity;

    private BooleanAction(BaseTopLevelActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseTopLevelActivity activity) {
        return new BooleanAction(activity);
    }

    @Override
    public void call(Object active) {
        // Items that are not Boolean fail this cast with ClassCastException.
        activity.setBasketActive((Boolean) active);
    }
}
