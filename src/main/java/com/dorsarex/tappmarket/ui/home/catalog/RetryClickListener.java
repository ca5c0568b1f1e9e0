/*
 * Forwards clicks on the error panel's try-again button to the fragment's onRetryClick, which asks
 * the presenter to reload the catalog.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private final ProductCatalogFragment fragment;

    private RetryClickListener(ProductCatalogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProductCatalogFragment fragment) {
        return new RetryClickListener(fragment);
    }

    @Override public void onClick(View v) {
        fragment.onRetryClick(v);
    }
}
