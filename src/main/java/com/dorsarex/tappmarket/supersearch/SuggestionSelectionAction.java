/*
 * Receives each SearchSuggestions result from the searchAll subscription in
 * SearchActivity.performSearch and hands it to onSuggestionSelected, which replaces the adapter's
 * items and refreshes the list.
 */
package com.dorsarex.tappmarket.supersearch;

import rx.functions.Action1;

final class SuggestionSelectionAction implements Action1<SearchSuggestions> {
    private final SearchActivity activity;

    private SuggestionSelectionAction(SearchActivity activity) {
        this.activity = activity;
    }

    public static Action1<SearchSuggestions> create(SearchActivity activity) {
        return new SuggestionSelectionAction(activity);
    }

    @Override
    public void call(SearchSuggestions searchSuggestions) {
        activity.onSuggestionSelected(searchSuggestions);
    }
}
