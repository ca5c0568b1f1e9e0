/*
 * Receives each debounced query string from the querySubject subscription in
 * SearchActivity.onResume and runs performSearch with it; each subscription gets its own instance
 * holding the activity.
 */
package com.dorsarex.tappmarket.supersearch;

import rx.functions.Action1;

final class SearchDebounceAction implements Action1<String> {
    private final SearchActivity activity;

    private SearchDebounceAction(SearchActivity activity) {
        this.activity = activity;
    }

    public static Action1<String> create(SearchActivity activity) {
        return new SearchDebounceAction(activity);
    }

    @Override
    public void call(String s) {
        activity.performSearch(s);
    }
}
