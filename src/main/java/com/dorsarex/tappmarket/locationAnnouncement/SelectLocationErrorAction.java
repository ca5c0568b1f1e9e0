/*
 * Stateless RxJava error callback shared as one instance; each call casts the value to Throwable
 * and passes it to SelectLocationActivity.logError.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

import rx.functions.Action1;

final class SelectLocationErrorAction implements Action1 {
    private static final SelectLocationErrorAction INSTANCE = new SelectLocationErrorAction();

    private SelectLocationErrorAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    // Forwards the error to SelectLocationActivity
    @Override
    public void call(Object error) {
        // A value that is not a Throwable fails here with ClassCastException.
        SelectLocationActivity.logError((Throwable) error);
    }
}
