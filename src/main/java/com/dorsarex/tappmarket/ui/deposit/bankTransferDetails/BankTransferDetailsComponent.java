package com.dorsarex.tappmarket.ui.deposit.bankTransferDetails;

/**
 * Package-private, so only this package can request injection of the fragment.
 */
interface BankTransferDetailsComponent {

    /**
     * Injects members into the given fragment.
     */
    void inject(BankTransferDetailsFragment fragment);
}
