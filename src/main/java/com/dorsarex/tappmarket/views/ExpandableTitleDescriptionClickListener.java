/*
 * Click listener for an ExpandableTitleDescriptionView that passes every click, with the clicked
 * view, to the view's onTitleClicked. The listener keeps no state of its own.
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

final class ExpandableTitleDescriptionClickListener
        implements View.OnClickListener {

    private final ExpandableTitleDescriptionView view;

    private ExpandableTitleDescriptionClickListener(ExpandableTitleDescriptionView view) {
        this.view = view;
    }

    public static View.OnClickListener create(ExpandableTitleDescriptionView view) {
        return new ExpandableTitleDescriptionClickListener(view);
    }

    @Override
    public void onClick(android.view.View v) {
        view.onTitleClicked(v);
    }

}
