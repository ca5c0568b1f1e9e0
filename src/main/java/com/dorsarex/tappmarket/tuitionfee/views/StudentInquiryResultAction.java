/*
 * RxJava success callback that pairs each InquiryResponse with the Product captured at create time
 * and passes both to onInquiryCreated. The product is fixed per action, so a different product
 * needs a new action.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.tuitionfee.models.InquiryResponse;

import rx.functions.Action1;

final class StudentInquiryResultAction implements Action1<InquiryResponse> {
    private final StudentDetailFragment fragment;
    private final Product product;

    private StudentInquiryResultAction(final StudentDetailFragment fragment, final Product product) {
        this.fragment = fragment;
        this.product = product;
    }

    public static Action1<InquiryResponse> create(final StudentDetailFragment fragment, final Product product) {
        return new StudentInquiryResultAction(fragment, product);
    }

    @Override
    public void call(final InquiryResponse inquiryResponse) {
        fragment.onInquiryCreated(product, inquiryResponse);
    }
}
