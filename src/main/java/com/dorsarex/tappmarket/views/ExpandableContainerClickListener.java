/*
 * Click listener tied to one ExpandableContainerView. Each click calls the view's onHeaderClicked
 * with the clicked view, so the container decides how to respond.
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

final class ExpandableContainerClickListener
        implements View.OnClickListener {

    private final ExpandableContainerView view;

    private ExpandableContainerClickListener(ExpandableContainerView view) {
        this.view = view;
    }

    public static View.OnClickListener create(ExpandableContainerView view) {
        return new ExpandableContainerClickListener(view);
    }

    @Override
    public void onClick(android.view.View v) {
        view.onHeaderClicked(v);
    }

}
