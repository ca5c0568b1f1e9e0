/*
 * RxJava action that calls NetworkSearchActivity.search with each emitted query string, connecting
 * a text stream to the activity's search method.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

final class SearchTextAction implements Action1<String> {

    private final NetworkSearchActivity activity;

    private SearchTextAction(NetworkSearchActivity activity) {
        this.activity = activity;
    }

    public static Action1<String> create(NetworkSearchActivity activity) {
        return new SearchTextAction(activity);
    }

    @Override
    public void call(String query) {
        activity.search(query);
    }
}
