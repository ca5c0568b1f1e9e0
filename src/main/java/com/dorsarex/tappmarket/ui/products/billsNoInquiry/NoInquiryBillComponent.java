/*
 * Declares the injection entry points for the no-inquiry bill fragment and its confirmation
 * dialog.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

public interface NoInquiryBillComponent {
    void injectFragment(NoInquiryBillFragment fragment);

    void injectDialog(NoInquiryConfirmationDialogFragment fragment);
}
