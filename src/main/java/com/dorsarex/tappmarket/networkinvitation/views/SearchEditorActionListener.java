/*
 * Forwards editor actions from the search field to NetworkSearchActivity.onEditorAction and
 * returns its result unchanged, so the activity's true or false decides whether Android treats the
 * event as handled.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final NetworkSearchActivity activity;

    private SearchEditorActionListener(NetworkSearchActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(NetworkSearchActivity activity) {
        return new SearchEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return activity.onEditorAction(textView, actionId, keyEvent);
    }
}
