/*
 * Forwards clicks on the clear button to SearchActivity.onClearButtonClicked, which empties the
 * query field and puts focus back on it; instances come only from create.
 */
package com.dorsarex.tappmarket.supersearch;

import android.view.View;

final class ClearButtonClickListener implements View.OnClickListener {

    private final SearchActivity activity;

    private ClearButtonClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SearchActivity activity) {
        return new ClearButtonClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onClearButtonClicked(v);
    }
}
