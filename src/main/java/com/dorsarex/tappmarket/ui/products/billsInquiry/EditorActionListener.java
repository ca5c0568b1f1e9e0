/*
 * Adapts the fragment's onEditorAction to the EditorActionListeners.EditorAction interface so that
 * the customer-ID field's keyboard action starts the inquiry; the fragment's boolean result is
 * returned unchanged.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import android.widget.TextView;

import com.dorsarex.tappmarket.util.EditorActionListeners;

final class EditorActionListener implements EditorActionListeners.EditorAction {
    private final BillInquiryFragment fragment;

    private EditorActionListener(BillInquiryFragment fragment) {
        this.fragment = fragment;
    }

    public static EditorActionListeners.EditorAction create(BillInquiryFragment fragment) {
        return new EditorActionListener(fragment);
    }

    @Override
    public boolean handle(TextView v) {
        return this.fragment.onEditorAction(v);
    }
}
