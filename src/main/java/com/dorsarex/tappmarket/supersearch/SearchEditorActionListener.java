/*
 * Routes keyboard actions from the query field to SearchActivity.onQueryEditorAction and returns
 * its answer unchanged. The activity decides whether the action counts as handled, which is true
 * only for the search action.
 */
package com.dorsarex.tappmarket.supersearch;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final SearchActivity activity;

    private SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(SearchActivity activity) {
        return new SearchEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return activity.onQueryEditorAction(v, actionId, event);
    }
}
