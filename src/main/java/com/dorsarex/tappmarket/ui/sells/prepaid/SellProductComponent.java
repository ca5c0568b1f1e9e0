/*
 * Injection entry points for the sell fragment and the payment confirmation dialog.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

public interface SellProductComponent {
    void injectFragment(SellProductFragment fragment);

    void injectPresenter(PrepaidPaymentConfirmationDialogFragment dialog);
}
