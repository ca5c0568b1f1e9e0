package com.dorsarex.tappmarket.ui.products.billsInquiry;

/**
 * a component you should request when want to use DI
 */
public interface BillInquiryComponent {

    /**
     * Fields must be injected before onCreateView, because the presenter is used there.
     */
    void inject(BillInquiryFragment fragment);

    void inject(BillInquiryConfirmationDialog fragment);
}
