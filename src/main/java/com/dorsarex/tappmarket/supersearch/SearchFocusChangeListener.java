/*
 * Forwards focus changes of the query field to SearchActivity.onQueryFocusChanged, which searches
 * the current text immediately when focus is gained and ignores focus loss.
 */
package com.dorsarex.tappmarket.supersearch;

import android.view.View;

final class SearchFocusChangeListener implements View.OnFocusChangeListener {

    private final SearchActivity activity;

    private SearchFocusChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(SearchActivity activity) {
        return new SearchFocusChangeListener(activity);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onQueryFocusChanged(v, hasFocus);
    }
}
