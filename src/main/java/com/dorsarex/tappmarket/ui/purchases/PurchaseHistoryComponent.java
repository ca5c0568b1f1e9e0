package com.dorsarex.tappmarket.ui.purchases;

/**
 * Injects the dependencies of {@link ConsumerOrdersFragment}.
 */
public interface PurchaseHistoryComponent {
    /**
     * Sets the fragment's presenter field; call this before the fragment uses its presenter.
     */
    void inject(ConsumerOrdersFragment fragment);
}
