/*
 * Forwards clicks on the contact button to SearchActivity.onContactButtonClicked, which launches a
 * contact picker or shows a toast when no app can handle the picker intent.
 */
package com.dorsarex.tappmarket.supersearch;

import android.view.View;

final class ContactButtonClickListener implements View.OnClickListener {

    private final SearchActivity searchActivity;

    private ContactButtonClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    public static View.OnClickListener create(SearchActivity searchActivity) {
        return new ContactButtonClickListener(searchActivity);
    }

    @Override
    public void onClick(View v) {
        searchActivity.onContactButtonClicked(v);
    }
}
