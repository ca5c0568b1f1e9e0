/*
 * Bridges a tap on a suggestion row in SearchSuggestionsAdapter to
 * SearchActivity.openSearchResults, which ignores blank suggestions and otherwise saves the term
 * and opens SearchResultsActivity.
 */
package com.dorsarex.tappmarket.supersearch;

final class SearchSuggestionListener implements SearchSuggestionsAdapter.OnSuggestionClickListener {

    private final SearchActivity activity;

    private SearchSuggestionListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static SearchSuggestionsAdapter.OnSuggestionClickListener create(SearchActivity activity) {
        return new SearchSuggestionListener(activity);
    }

    @Override
    public void onSuggestionSelected(String suggestion) {
        activity.openSearchResults(suggestion);
    }
}
