/*
 * Click listener that forwards each click to onTitleClicked of the ExpandableShippingView it was
 * created for, passing along the view that was clicked.
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

final class ExpandableShippingClickListener
        implements View.OnClickListener {

    private final ExpandableShippingView view;

    private ExpandableShippingClickListener(ExpandableShippingView view) {
        this.view = view;
    }

    public static View.OnClickListener create(ExpandableShippingView view) {
        return new ExpandableShippingClickListener(view);
    }

    @Override
    public void onClick(android.view.View v) {
        view.onTitleClicked(v);
    }

}
