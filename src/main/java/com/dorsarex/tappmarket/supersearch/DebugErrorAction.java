/*
 * Shared error handler for the debounced query stream in SearchActivity; it logs the throwable's
 * localized message at debug level under the search_activity tag.
 */
package com.dorsarex.tappmarket.supersearch;

import android.util.Log;

import rx.functions.Action1;

final class DebugErrorAction implements Action1<Throwable> {
    private static final DebugErrorAction instance = new DebugErrorAction();

    private DebugErrorAction() {
        // empty
    }

    public static Action1<Throwable> create() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" rather than handing null to
        // Log.d.
        Log.d("search_activity", String.valueOf(throwable.getLocalizedMessage()));
    }
}
