/*
 * Injection entry points for the order flow, one inject overload per activity, fragment or dialog
 * type, picked at compile time by the argument's static type.
 */
package com.dorsarex.tappmarket.ui.products.order;

interface OrderComponent {
    void inject(OrderActivity activity);

    void inject(OrderPaymentMethodFragment fragment);

    void inject(OrderContactDetailsFragment fragment);

    void inject(OrderShippingDetailsFragment fragment);

    void inject(ScannedOrderActivity activity);

    void inject(OrderPaymentConfirmationDialog dialog);

    void inject(OrderConfirmationFragment fragment);

    void inject(OrderSummaryFragment fragment);
}
