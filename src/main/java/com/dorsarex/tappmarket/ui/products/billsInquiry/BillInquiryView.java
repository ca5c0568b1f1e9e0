/*
 * Callbacks that InquiryPresenter drives: progress when loading starts, a confirmation response,
 * or an error with a string resource.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import com.dorsarex.tappmarket.models.products.BillInquiryResponse;

public interface BillInquiryView {
    void showConfirmation(BillInquiryResponse response);

    void showProgress();

    void showError(Throwable error, int msg);
}
