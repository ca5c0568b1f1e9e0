/*
 * Adapts the adapter's ItemSelectionListener to the fragment: a selected row position is passed
 * straight to BusProductItemsFragment.openBusTicketSearch.
 */
package com.dorsarex.tappmarket.ui.categories;

final class BusProductItemSelectionListener implements BusProductAdapter.ItemSelectionListener {

    private final BusProductItemsFragment fragment;

    private BusProductItemSelectionListener(BusProductItemsFragment fragment) {
        this.fragment = fragment;
    }

    public static BusProductAdapter.ItemSelectionListener create(BusProductItemsFragment fragment) {
        return new BusProductItemSelectionListener(fragment);
    }

    @Override
    public void onItemSelected(int position) {
        fragment.openBusTicketSearch(position);
    }
}
