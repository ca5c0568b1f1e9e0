package com.dorsarex.tappmarket.ui.categories;

import android.view.ViewTreeObserver;

/**
 * Sets up the host's sort sheet on every global layout pass, so setUpHostSortSheet runs repeatedly
 * and must cope with that.
 */
final class BusProductItemsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final BusProductItemsFragment fragment;

    private BusProductItemsLayoutListener(BusProductItemsFragment fragment) {
        this.fragment = fragment;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(BusProductItemsFragment fragment) {
        return new BusProductItemsLayoutListener(fragment);
    }

    @Override
    public void onGlobalLayout() {
        fragment.setUpHostSortSheet();
    }
}
