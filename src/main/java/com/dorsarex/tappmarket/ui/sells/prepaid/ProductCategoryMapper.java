/*
 * Shared, stateless Func1 that maps each ProductCategory to the result of
 * PrepaidSellPresenter.isCategoryPresent, usable in an RxJava map or filter.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.models.products.ProductCategory;


import rx.functions.Func1;

final class ProductCategoryMapper implements Func1 {
    /**
     * One instance serves all callers because call keeps no state.
     */
    private static final ProductCategoryMapper INSTANCE = new ProductCategoryMapper();

    private ProductCategoryMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object productCategory) {
        return PrepaidSellPresenter.isCategoryPresent((ProductCategory) productCategory);
    }
}
