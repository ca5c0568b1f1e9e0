/*
 * Click listener that hands the clicked view to onProductButtonClicked of the
 * ConsumerPurchaseListEmptyView it was created with. That view receives every click, whichever
 * view was clicked.
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

final class EmptyViewClickListener
        implements View.OnClickListener {

    private final ConsumerPurchaseListEmptyView view;

    private EmptyViewClickListener(ConsumerPurchaseListEmptyView view) {
        this.view = view;
    }

    public static View.OnClickListener create(ConsumerPurchaseListEmptyView view) {
        return new EmptyViewClickListener(view);
    }

    @Override
    public void onClick(final android.view.View topView) {
        view.onProductButtonClicked(topView);
    }

}
